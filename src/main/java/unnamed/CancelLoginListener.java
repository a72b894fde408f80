package unnamed;

import android.content.DialogInterface;

/** The user info dialog's cancel: closes it. */
final class CancelLoginListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; the button only closes the dialog.
	 */
	CancelLoginListener(UserInfoClickListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
