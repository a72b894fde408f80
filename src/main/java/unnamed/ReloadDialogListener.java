/*
 * Reload button handler. It marks the activity reached through owner.dialogHolder.reloadHolder as
 * loading and starts a new task from main.createLoadTask on a background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.main;

final class ReloadDialogListener implements
		DialogInterface.OnClickListener {
	private ReloadHolder owner;

	ReloadDialogListener(ReloadHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ApiClient.log("loadContent Start 5");
		main.setLoading(this.owner.dialogHolder.reloadHolder, true);
		new Thread(main.createLoadTask(this.owner.dialogHolder.reloadHolder)).start();
	}
}
