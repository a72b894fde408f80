/*
 * Keeps the number typed into a MyRange input within bounds and reports it: onTextChanged trims
 * and caps the text and moves the cursor to the end, then afterTextChanged parses the text and
 * passes the value to the range listener, if one is set.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2766255.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {

    private MyRange range;

    public RangeTextWatcher(MyRange range) {
        this.range = range;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        // Input is cut to 5 characters, and anything above the maximum is replaced by the maximum.
        // Setting text retriggers this watcher, which checks the cut text.
        if (s.length() > 5) {
            MyRange.getInput(this.range).setText(s.subSequence(0, 5));
            return;
        }
        if (s.length() != 0
                && (Integer.parseInt(s.toString()) > MyRange.getMax(this.range))) {
            MyRange.getInput(this.range).setText(MyRange.getMax(this.range) + "");
        }
        MyRange.getInput(this.range).setSelection(MyRange.getInput(this.range).getText().length());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            if (MyRange.getRangeListener(this.range) != null)
                MyRange.getRangeListener(this.range).onValueChanged(
                        Integer.parseInt(MyRange.getInput(this.range).getText()
                                .toString()));
        } catch (NumberFormatException e) {
        }
    }

}
