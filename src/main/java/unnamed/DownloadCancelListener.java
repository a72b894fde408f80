package unnamed;

import android.content.DialogInterface;

/** "No" of the download question: nothing is downloaded. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	/**
	 * Either owner is accepted and neither is kept; only the dialog closes.
	 */
	DownloadCancelListener(DownloadStartListener owner) {
	}

	DownloadCancelListener(DownloadStartListener2 owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
