/*
 * Keeps the username change task and a text, and when run shows that text as a long toast on the
 * activity reached through task.owner.parent.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to the account change. */
final class ChangeUsernameMessageTask implements Runnable {
	private final ChangeUsernameTask task;
	private final String message;

	ChangeUsernameMessageTask(ChangeUsernameTask task, String message) {
		this.task = task;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
