/*
 * Gives the "mText" TextView inside a touched view the pressed button colour when a finger goes
 * down, and restores the normal colour when the gesture ends by lift or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2766255.component.ImgTxtButton;

public final class ImgButtonTouchColorListener implements View.OnTouchListener {

    public ImgButtonTouchColorListener(ImgTxtButton imgTxtButton) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Move events keep the pressed colour.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v
                    .getResources().getColor(R.color.button_text_pressed));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((TextView) v.findViewWithTag("mText")).setTextColor(v
                    .getResources().getColor(R.color.button_text));
        }
        // Returning false leaves the touch unconsumed, so the view's own press and click handling
        // still run after the colour change.
        return false;
    }

}
