/*
 * Runnable that sets the activity's overlay view to GONE when run; like any view change, it must
 * run on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.BaseActivity;

public final class HideViewRunnable implements Runnable {
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
