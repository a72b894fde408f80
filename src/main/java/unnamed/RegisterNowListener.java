/*
 * A dialog button handler that opens the registration screen for a result, with the "isExtends"
 * extra set to true, from the activity reached through its owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2766255.RegActivity;

/** The user info dialog's button that registers. */
final class RegisterNowListener implements DialogInterface.OnClickListener {
	private final UserInfoClickListener owner;

	RegisterNowListener(UserInfoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses request code 1, the same code the login button uses.
		owner.parent.activity.startActivityForResult(new Intent(owner.parent.activity, RegActivity.class)
				.putExtra("isExtends", true), 1);
	}
}
