/*
 * Sets the "mText" TextView inside a view to the pressed button colour on gaining focus and back
 * to the normal button colour on losing it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2766255.component.ImgTxtButton;

public final class ImgButtonFocusColorListenerB implements View.OnFocusChangeListener {

    public ImgButtonFocusColorListenerB(ImgTxtButton imgTxtButton) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The tagged view may be the view itself or any descendant; it is cast to TextView on both
        // branches.
        if (hasFocus) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v
                    .getResources().getColor(R.color.button_text_pressed));
        } else {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v
                    .getResources().getColor(R.color.button_text));
        }
    }

}
