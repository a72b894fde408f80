package unnamed;

import android.content.DialogInterface;

/** "No" of the update notice: closes it; the notice shows again at the next start. */
final class UpdateNoticeCancelListener implements DialogInterface.OnClickListener {
	/**
	 * The owner is not kept; the listener only dismisses the dialog.
	 */
	UpdateNoticeCancelListener(UpdateNoticeRunnable owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
