package unnamed;

import android.content.DialogInterface;

/** Logs the user out here: the login is forgotten and the user info screen closes. */
final class ConfirmLogoutListener implements DialogInterface.OnClickListener {
	private final UserInfoClickListener owner;

	ConfirmLogoutListener(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Forgotten first, while the activity is still there to pass as context.
		ApiConfig.forgetLogin(owner.parent.activity);
		owner.parent.activity.finish();
	}
}
