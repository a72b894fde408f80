/*
 * Dismisses the dialog whose button was pressed, whichever button it was.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes a page's script alert. */
final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
	JsAlertConfirmListener(InnerChromeClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
