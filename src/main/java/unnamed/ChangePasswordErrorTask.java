package unnamed;

import android.widget.Toast;

/** Says why the account change could not reach the server. */
final class ChangePasswordErrorTask implements Runnable {
	private final ChangePasswordTask task;
	private final Exception error;

	ChangePasswordErrorTask(ChangePasswordTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// The exception's own message is shown as it is, with the long duration.
		Toast.makeText(task.owner.parent.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
