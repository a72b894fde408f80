package unnamed;

import android.content.DialogInterface;

/** OK of the plain result dialog: closes it. */
final class ResultCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The task is taken but not kept; OK just closes.
	 */
	ResultCancelListener(ResultDialogTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
