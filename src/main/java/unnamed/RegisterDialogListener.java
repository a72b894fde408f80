/*
 * Dialog button that opens RegActivity with "isExtends" set to true. The activity is started for a
 * result with request code 1, from the activity held in the owner's reloadHolder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2766255.RegActivity;

final class RegisterDialogListener implements
		DialogInterface.OnClickListener {
	private MainDialogHolder owner;

	RegisterDialogListener(MainDialogHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(this.owner.reloadHolder, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.reloadHolder.startActivityForResult(intent, 1);
	}
}
