/*
 * Handles the retry button of the detail error dialog by reopening the view's progress dialog and
 * running the view's fetch task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CommodityDetailPageView;

final class DetailErrorRetryListener implements DialogInterface.OnClickListener {
    private DetailErrorDialogTask owner;
    
    DetailErrorRetryListener(DetailErrorDialogTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is shown before the thread starts, so it is already up while the fetch runs.
        CommodityDetailPageView.getProgressDialog(this.owner.owner.view).show();
        
        new Thread(CommodityDetailPageView.getFetchTask(this.owner.owner.view)).start();
    }
}
