/*
 * Close button of the person detail error dialog: it finishes the activity of the load task's
 * view, leaving the screen instead of loading again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialogRunnable dialogRunnable;

    PersonDetailErrorCancelListener(PersonDetailErrorDialogRunnable dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(dialogRunnable.task.view).finish();
    }
}
