package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "Yes" of the download question: hands the download to the system. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	DownloadConfirmListener(DownloadStartListener owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any app that views the address may take it; the system chooses or asks.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
