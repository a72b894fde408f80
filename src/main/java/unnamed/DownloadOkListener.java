package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** "OK" of the in-app browser's download question: hands the download to the system. */
final class DownloadOkListener implements DialogInterface.OnClickListener {
	private DownloadStartListener2 owner;
	private String url;

	DownloadOkListener(DownloadStartListener2 owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Started from the in-app browser's own context; an app that views the address takes the
		// download.
		owner.innerView.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
