/*
 * Shows a notice dialog with the load exception's message and two buttons: retry, handled by
 * PersonDetailErrorRetryListener, and close, handled by PersonDetailErrorCancelListener.
 */
package unnamed;

import cn.zhui.client2766255.view.PersonDetailPageView;

final class PersonDetailErrorDialogRunnable implements Runnable {
    final PersonDetailLoadTask task;
	private Exception e;

    PersonDetailErrorDialogRunnable(PersonDetailLoadTask task,Exception e) {
    	this.task = task;
    	this.e=e;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is printed and swallowed, and in that
        // case no dialog appears.
        try {
            new android.app.AlertDialog.Builder(PersonDetailPageView.getActivity(task.view))
                    .setIcon(R.drawable.alert_dialog_icon)
                    .setTitle(R.string.notice).setMessage(e.getMessage())
                    .setPositiveButton(R.string.retry,new PersonDetailErrorRetryListener(this)).setNegativeButton(
                            R.string.close,new PersonDetailErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
