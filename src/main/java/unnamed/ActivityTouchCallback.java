/*
 * TouchCallback that asks the given activity to dismiss its popups on every touch event, without
 * looking at the event itself.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2766255.BaseActivity;

public final class ActivityTouchCallback implements TouchCallback {
    private BaseActivity activity;

    public ActivityTouchCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouch(MotionEvent event) {
		activity.dismissPopups();
    }
}
