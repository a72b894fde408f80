/*
 * Posted to the UI handler when a list fetch throws. It shows an error dialog with the exception's
 * message, a retry button handled by DialogRetryListener and a finish button handled by
 * DialogFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListView;

final class ErrorDialogRunnable2 implements Runnable {
	final ListFetchRunnable owner;
	private Exception error;

	ErrorDialogRunnable2(ListFetchRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is dropped, and the user then sees no
		// dialog at all.
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(CListView.getHostActivity(this.owner.listView));
			alertDialog.setIcon(R.drawable.icon);
			alertDialog.setTitle(R.string.error);
			// If the exception has no message, getMessage returns null and the dialog shows an
			// empty body.
			alertDialog.setMessage(error.getMessage());
			alertDialog.setPositiveButton(R.string.retry,
					new DialogRetryListener(this));
			alertDialog.setNegativeButton(R.string.finish,
					new DialogFinishListener(this));
			alertDialog.show();
		} catch (Exception e) {
		}
	}
}
