/*
 * Close button of the load-error dialog. It finishes the activity hosting the detail view, reached
 * through the dialog runnable's outer loader, and leaves the screen instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeiboDetailPageView;

final class CloseOnClickListener implements DialogInterface.OnClickListener {

    CloseOnClickListener(LoadErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dlgIntr, int idx) {
        WeiboDetailPageView.getActivity(dialogRunnable.outer.view).finish();
    }

    private LoadErrorDialogRunnable dialogRunnable;
}
