/*
 * Releases main's registration latch, then shows an alert with the server's message. When no
 * response arrived it shows the connection-failed text instead, with buttons to retry, log in or
 * register.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

/** A failed automatic registration: says why, and offers to load the site again, log in or register. */
final class RegisterFailedRunnable implements Runnable {
	private RegisterTask task;

	RegisterFailedRunnable(RegisterTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Counted down first, so threads waiting on the latch continue even while the dialog stays
		// open.
		main.getRegisterLatch().countDown();
		// The cast requires the task's context to be main; any other context throws
		// ClassCastException.
		MainDialogHolder holder = new MainDialogHolder((main) task.context);
		new AlertDialog.Builder(task.context)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_name)
				.setMessage(task.response != null ? task.response.status.message : task.context.getString(R.string.connection_failed))
				.setPositiveButton(R.string.retry, new ReloadDialogListener(new ReloadHolder(holder)))
				.setNeutralButton(R.string.btn_login, new LoginDialogListener(holder))
				.setNegativeButton(R.string.btn_reg, new RegisterDialogListener(holder))
				.show();
	}
}
