/*
 * Button handler for the receiver-list load error dialog that only dismisses it. The owning task
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog. */
final class ReceiverLoadErrorListener implements DialogInterface.OnClickListener {
	ReceiverLoadErrorListener(LoadReceiverListTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
