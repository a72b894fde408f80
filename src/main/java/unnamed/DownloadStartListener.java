/*
 * When the WebView starts a download, this asks the user in a dialog before doing anything. The
 * confirm button gets a DownloadConfirmListener that carries the URL, and the cancel button gets a
 * DownloadCancelListener. The user agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimeType, long contentLength) {
		new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.app_name)
				.setMessage(R.string.downloadstart_msg)
				.setPositiveButton(R.string.downloadstart_yes,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.downloadstart_no,
						new DownloadCancelListener(this)).show();
	}
}
