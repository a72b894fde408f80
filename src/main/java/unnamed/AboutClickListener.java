/*
 * Shows the about dialog on click, with the app's name and version and a close button. A logout
 * button appears only while MyApplication reports a login, and its handling goes to
 * LogoutClickListener, which gets this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.R;

/** The options' about row: the app and its version, and logout while logged in. */
final class AboutClickListener implements View.OnClickListener {
	/**
	 * Supplies the activity that builds the dialog and resolves its strings.
	 */
	final OptionListAdapter owner;

	AboutClickListener(OptionListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder about = new AlertDialog.Builder(owner.activity).setTitle(R.string.about)
				.setMessage(owner.activity.getString(R.string.app_name) + " " + owner.activity.getString(R.string.app_version))
				.setNegativeButton(R.string.close, null);
		// The login flag is read on each click, so the dialog follows the current state.
		if (MyApplication.loggedIn) {
			about.setPositiveButton(R.string.logout, new LogoutClickListener(this));
		}
		about.show();
	}
}
