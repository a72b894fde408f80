/*
 * Positive button of the fetch-error dialog: starts the list view's fetch task again on a new
 * thread, so the request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListView;

final class DialogRetryListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 owner;

	DialogRetryListener(ErrorDialogRunnable2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getFetchTask(this.owner.owner.listView)).start();
	}
}
