package unnamed;

import android.content.DialogInterface;

/** Closes a content page's script alert. */
final class JsAlertOkListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; any button just dismisses the dialog.
	 */
	JsAlertOkListener(ContentChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
