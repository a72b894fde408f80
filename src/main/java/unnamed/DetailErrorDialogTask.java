/*
 * Shows an alert that carries a failed detail load's exception message. The retry button restarts
 * the detail fetch and the cancel button closes the activity; the alert is built on whichever
 * thread runs the task.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CommodityDetailPageView;

final class DetailErrorDialogTask implements Runnable {
    final DetailLoadTask owner;
    
    private Exception error;
    
    DetailErrorDialogTask(DetailLoadTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }
    
    @Override
    public final void run() {
        // Any exception while building or showing the dialog is printed and dropped, so in that
        // case no alert appears.
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.owner.view))
                    .setIcon(R.drawable.ic_alert_dialog)
                    .setTitle(R.string.notice)
                    .setMessage(this.error.getMessage())
                    .setPositiveButton(R.string.retry, new DetailErrorRetryListener(this))
                    .setNegativeButton(R.string.cancel, new DetailErrorFinishListener(this))
                    .show();
        } catch (Exception e) { e.printStackTrace();
        }
    }
}
