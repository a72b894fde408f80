package unnamed;

import cn.zhui.client2766255.view.PersonDetailPageView;

/**
 * Error dialog for a failed person page load, offering retry or closing the activity.
 */
final class PersonDetailErrorDialogRunnable implements Runnable {
    final PersonDetailLoadTask task;
	private Exception e;

    PersonDetailErrorDialogRunnable(PersonDetailLoadTask task,Exception e) {
    	this.task = task;
    	this.e=e;
    }

    @Override
    public final void run() {
        // Showing can fail once the activity is gone; that is logged and the dialog is dropped.
        try {
            new android.app.AlertDialog.Builder(PersonDetailPageView.getActivity(task.view))
                    .setIcon(2130837662)
                    .setTitle(2131165224).setMessage(e.getMessage())
                    .setPositiveButton(2131165223,new PersonDetailErrorRetryListener(this)).setNegativeButton(
                            2131165225,new PersonDetailErrorCancelListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
