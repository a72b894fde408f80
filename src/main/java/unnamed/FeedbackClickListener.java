/*
 * Shows the logged-in account's name in a dialog whose positive button leads on to account
 * management through ManageAccountClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2766255.R;

/** The options' account row: who is logged in, with the way to the account screens. */
final class FeedbackClickListener implements View.OnClickListener {
	final OptionListAdapter owner;

	FeedbackClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Read from the "login" preferences on every tap, so the dialog shows the current name;
		// with no name stored, it shows an empty one after the label.
		String name = owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		new AlertDialog.Builder(owner.activity).setTitle(R.string.Main_accounthead)
				.setMessage(owner.activity.getString(R.string.userinfo_username) + "：" + name)
				.setPositiveButton(R.string.Main_accounthead, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.btn_cancel, null).show();
	}
}
