/*
 * Retry button of the error dialog. It marks the owner's activity as loading and runs a new task
 * from main.createLoadTask on a fresh background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.main;

final class ErrorRetryListener implements
		DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	ErrorRetryListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 4");
		main.setLoading(this.owner.activity, true);
		new Thread(main.createLoadTask(this.owner.activity)).start();
	}
}
