/*
 * Shows a dialog on the main activity with the exception's message, offering retry through
 * ErrorRetryListener and exit through ErrorCancelListener. The activity field is package-visible
 * so those listeners can reach it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

public final class ErrorDialogRunnable implements Runnable {
	final main activity;
	private Exception error;

	public ErrorDialogRunnable(main activity, Exception error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_name)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry,
						new ErrorRetryListener(this))
				.setNegativeButton(R.string.exit,
						new ErrorCancelListener(this)).show();
	}
}
