/*
 * Intercepts WebView downloads for an inner web view and asks the user to confirm first. The OK
 * button's listener receives the download URL; the cancel button's listener receives only this
 * object.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.InnerWebView;

public final class DownloadStartListener2 implements DownloadListener {
	final InnerWebView innerView;

	public DownloadStartListener2(InnerWebView view) {
		innerView = view;
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		new AlertDialog.Builder(innerView.context).setIcon(R.drawable.download_logo2)
				.setTitle(R.string.notice).setMessage(R.string.download_remind)
				.setPositiveButton(R.string.ok, new DownloadOkListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();

	}

}
