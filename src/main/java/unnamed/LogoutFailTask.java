/*
 * Posted to the UI thread when logout fails. It shows the login_fail string as a short toast and
 * dismisses the loading dialog that LogoutClickListener opened.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2766255.OptionListActivity;
import cn.zhui.client2766255.R;

final class LogoutFailTask implements Runnable {
	private LogoutTask parent;

	LogoutFailTask(LogoutTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(R.string.login_fail), Toast.LENGTH_SHORT).show();
		OptionListActivity.getLoadingDialog(parent.parent.parent.owner.activity).dismiss();
	}
}
