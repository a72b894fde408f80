/*
 * Posted to the detail view's handler when the HTML load throws. It shows an alert with the
 * exception message. Retry restarts the load, and close finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeiboDetailPageView;

final class LoadErrorDialogRunnable implements Runnable {

    LoadErrorDialogRunnable(WeiboLoadRunnable runnable, Exception e) {
        outer = runnable;
        this.e = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog
                    .Builder(WeiboDetailPageView.getActivity(outer.view))
                    .setIcon(R.drawable.chat2_sysbubble_left)//图标
                    .setTitle(R.string.app_name)
                    .setMessage(e.getMessage())
                    .setPositiveButton(R.string.retry, new RetryOnClickListener2(this))
                    .setNegativeButton(R.string.close, new CloseOnClickListener(this))
                    .show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Package-visible so the retry and close listeners can reach the detail view through it.
     */
    final WeiboLoadRunnable outer;
    private Exception e;
}
