package unnamed;

import android.widget.Toast;

/** Shows the server's answer when there is nothing newer. */
final class ShowUpdateResultRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateInfo info;

	ShowUpdateResultRunnable(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public final void run() {
		// Runs on the UI thread and shows the server's status message unchanged.
		Toast.makeText(task.owner.adapter.activity, info.status.message, Toast.LENGTH_LONG).show();
	}
}
