/*
 * A dialog button handler whose only effect is dismissing the dialog; the owner is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog. */
final class CityErrorCloseListener implements DialogInterface.OnClickListener {
	CityErrorCloseListener(CityPickRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
