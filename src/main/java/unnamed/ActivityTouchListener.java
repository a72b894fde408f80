/*
 * View touch listener that asks the given activity to dismiss its popups on every touch it sees.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.dismissPopups();
        // Returning false leaves the event unconsumed, so the touched view still gets to handle it
        // normally.
        return false;
    }
}
