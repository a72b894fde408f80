/*
 * Handles the cancel button of the detail error dialog by finishing the activity reached through
 * the dialog task, its load task and that task's view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CommodityDetailPageView;

final class DetailErrorFinishListener implements DialogInterface.OnClickListener {
    private DetailErrorDialogTask owner;
    
    DetailErrorFinishListener(DetailErrorDialogTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
