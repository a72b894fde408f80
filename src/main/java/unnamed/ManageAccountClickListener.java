/*
 * Dialog button handler that starts ManageAccountActivity from the owner's activity with the
 * isExtends extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2766255.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private FeedbackClickListener parent;

	ManageAccountClickListener(FeedbackClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		parent.owner.activity.startActivity(intent);
	}
}
