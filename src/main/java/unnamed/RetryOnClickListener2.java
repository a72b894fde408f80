/*
 * Retry button of the load-error dialog. It starts the view's load runnable on a new thread and
 * shows the view's loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeiboDetailPageView;

final class RetryOnClickListener2 implements DialogInterface.OnClickListener {

    RetryOnClickListener2(LoadErrorDialogRunnable runnable) {
        dialogRunnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new Thread(WeiboDetailPageView.getLoadRunnable(dialogRunnable.outer.view)).start();
        WeiboDetailPageView.getLoadingDialog(dialogRunnable.outer.view).show();
    }

    private LoadErrorDialogRunnable dialogRunnable;
}
