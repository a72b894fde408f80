/*
 * Shows the failed check's exception message as a long toast on the options adapter's activity,
 * reached through the task's owner.
 */
package unnamed;

import android.widget.Toast;

/** Says why the update check failed. */
final class ShowUpdateErrorRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	ShowUpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.adapter.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
