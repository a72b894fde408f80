/*
 * Button handler for the save error dialog that only dismisses it. The owning task is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/** Closes the dialog. */
final class SaveErrorDialogListener implements DialogInterface.OnClickListener {
	SaveErrorDialogListener(ShowSaveErrorTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
