/*
 * Dialog button that opens LoginActivity with "isExtends" set to true. The activity is started for
 * a result with request code 1, from the activity held in the owner's reloadHolder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2766255.LoginActivity;

final class LoginDialogListener implements
		DialogInterface.OnClickListener {
	private MainDialogHolder owner;

	LoginDialogListener(MainDialogHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.owner.reloadHolder, LoginActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.reloadHolder.startActivityForResult(intent, 1);
	}

}
