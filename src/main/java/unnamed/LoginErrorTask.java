package unnamed;

import android.widget.Toast;

/** Says why the login could not reach the server. */
final class LoginErrorTask implements Runnable {
	private final LoginTask task;
	private final Exception error;

	LoginErrorTask(LoginTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Shows the exception's message in a long toast and must run on the main thread.
		Toast.makeText(task.owner.parent.activity, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
