/*
 * Dialog button handler that shows the activity's loading dialog and then runs LogoutTask on a new
 * thread, keeping the request off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.OptionListActivity;

final class LogoutClickListener implements DialogInterface.OnClickListener {
	final AboutClickListener parent;

	LogoutClickListener(AboutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getLoadingDialog(parent.owner.activity).show();
		new Thread(new LogoutTask(this)).start();
	}
}
