/*
 * Click handler for the login/logout text. With a non-empty login string it asks whether to leave
 * the current user, using confirm and cancel listeners. With an empty string it offers login,
 * register or cancel. Every listener receives this object, through whose parent it reaches the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.UserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener {
final UserInfoView parent;
	private String loginStr;

	UserInfoClickListener(UserInfoView parent, UserInfoActivity owner0, String loginStr) {
		this.parent = parent;
		this.loginStr = loginStr;
	}

	@Override
	public final void onClick(View view) {
		// loginStr is fixed when UserInfoView is built, so a login made afterwards is not seen
		// until the view is created again.
		if (!loginStr.equals("")) {
			new AlertDialog.Builder(parent.activity).setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.text_general_notice)
			.setMessage(R.string.text_exit_curruser)
			.setPositiveButton(R.string.btn_ok, new ConfirmLogoutListener(this))
			.setNegativeButton(R.string.btn_cancel, new CancelLogoutListener(this))
			.show();
		} else {
			new AlertDialog.Builder(parent.activity).setIcon(R.drawable.ic_launcher)
			.setTitle(R.string.text_general_notice)
			.setMessage(parent.activity.getString(R.string.text_userinfo_login))
			.setPositiveButton(R.string.btn_login, new LoginNowListener(this))
			.setNeutralButton(R.string.btn_reg, new RegisterNowListener(this))
			.setNegativeButton(R.string.btn_login_cancel, new CancelLoginListener(this))
			.show();
		}
	}
}
