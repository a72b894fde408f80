/*
 * Positive button of the update notice. It records the notice's id and date as the last seen
 * notice in the shared preferences, then opens the notice URL with an ACTION_VIEW intent unless
 * the URL is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2766255.main;

final class UpdateNoticeClickListener implements
		DialogInterface.OnClickListener {
	private UpdateNoticeRunnable owner;

	UpdateNoticeClickListener(UpdateNoticeRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.getPrefs().putString("NotifyLastID", this.owner.id);
		main.getPrefs().putString("NotifyLastCheckDate", this.owner.date);
		if (!this.owner.url.equals("")) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(this.owner.url));
			this.owner.activity.startActivity(intent);
		}
	}
}
