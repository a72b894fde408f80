/*
 * Negative button of the fetch-error dialog: finishes the activity hosting the list, which it
 * reaches through the error runnable's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListView;

final class DialogFinishListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 owner;

	DialogFinishListener(ErrorDialogRunnable2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getHostActivity(this.owner.owner.listView).finish();
	}
}
