/*
 * Moves the inner WebView forward one page on click. With nothing ahead, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.InnerWebView;

/**
 * 前进事件监听器
 */
public final class WebForwardClickListener implements View.OnClickListener {
	private InnerWebView innerView;

	public WebForwardClickListener(InnerWebView view) {
		innerView = view;
	}

	@Override
	public final void onClick(View view) {
		if (innerView.webView.canGoForward()) {
			innerView.webView.goForward();
		}

	}
}
