/*
 * Steps the inner WebView back on click, or closes the activity when there is no page to go back
 * to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.InnerWebView;

/**
 * 后退事件监听器
 */
public final class WebBackClickListener implements View.OnClickListener {
	private InnerWebView innerView;

	public WebBackClickListener(InnerWebView view) {
		innerView = view;
	}

	@Override
	public final void onClick(View view) {
		if (innerView.webView.canGoBack()) {
			innerView.webView.goBack();
			// After going back, the forward icon is enabled if the view's forward history holds
			// more than one entry or WebView can go forward. Otherwise it is shown disabled.
			if (innerView.historyforward.size() > 1 || innerView.webView.canGoForward())
				innerView.forward.setImageResource(R.drawable.menu_next);
			else
				innerView.forward.setImageResource(R.drawable.menu_next_disable);
		} else {
			innerView.context.finish();
		}

	}
}
