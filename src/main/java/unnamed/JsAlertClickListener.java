/*
 * Dismisses the dialog whose button was pressed, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's alert. */
final class JsAlertClickListener implements DialogInterface.OnClickListener {
	JsAlertClickListener(FileChooserChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
