package unnamed;

import android.content.DialogInterface;

/** The only button of the failed shake's alert: closes it. */
final class CancelDialogListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; the button only closes the dialog.
	 */
	CancelDialogListener(ShakeErrorDialogTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
