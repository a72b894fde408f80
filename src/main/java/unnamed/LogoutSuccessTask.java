/*
 * Runs on the UI thread after a successful logout. It clears MyApplication.loggedIn and sets
 * result code 10099 with the fromUserInfo flag as the isFromUserInfo extra. It then shows the
 * success toast, finishes the activity and dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.OptionListActivity;
import cn.zhui.client2766255.R;

final class LogoutSuccessTask implements Runnable {
	private LogoutTask parent;

	LogoutSuccessTask(LogoutTask parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		MyApplication.loggedIn = false;

		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", parent.parent.parent.owner.activity.fromUserInfo);
		parent.parent.parent.owner.activity.setResult(10099, intent);
		
		Toast.makeText(parent.parent.parent.owner.activity, parent.parent.parent.owner.activity.getString(R.string.option_dialog_logout_success), Toast.LENGTH_SHORT).show();
		parent.parent.parent.owner.activity.finish();

		OptionListActivity.getLoadingDialog(parent.parent.parent.owner.activity).dismiss();
	}
}
