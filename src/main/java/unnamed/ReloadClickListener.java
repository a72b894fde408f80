/*
 * Reloads the inner view's WebView on click, re-requesting the current page through WebView's own
 * reload.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.InnerWebView;

public final class ReloadClickListener implements View.OnClickListener {
	private InnerWebView innerView;

	public ReloadClickListener(InnerWebView view) {
		innerView = view;
	}

	@Override
	public final void onClick(View view) {

		innerView.webView.reload();
	}
}
