/*
 * Posted as a Runnable, run shows the refused login's server message in a long toast on the
 * activity reached through the task's owner chain.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login. */
final class LoginFailedTask implements Runnable {
	private final LoginTask task;
	private final LoginResult result;

	LoginFailedTask(LoginTask task, LoginResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		Toast.makeText(task.owner.parent.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
