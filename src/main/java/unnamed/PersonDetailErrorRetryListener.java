/*
 * Retry button of the person detail error dialog: it starts the view's load task on a new thread
 * and shows the loading dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialogRunnable dialogRunnable;

    PersonDetailErrorRetryListener(PersonDetailErrorDialogRunnable runnable) {
        dialogRunnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The load task does nothing if it finds the view's loading flag still set.
        new Thread(PersonDetailPageView.getLoadTask(dialogRunnable.task.view)).start();
        PersonDetailPageView.getLoadingDialog(dialogRunnable.task.view).show();
    }
}
