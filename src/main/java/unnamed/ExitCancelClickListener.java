package unnamed;

import android.content.DialogInterface;

/** Keeps the html mode open: the exit question is only closed. */
final class ExitCancelClickListener implements DialogInterface.OnClickListener {
	/**
	 * The listener is not kept; only the dialog closes.
	 */
	ExitCancelClickListener(HtmlModeTouchListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
