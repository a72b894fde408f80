/*
 * On each refresh callback, sets the activity header to the inner view's OrgTitle, which
 * onPageFinished keeps non-null.
 */
package unnamed;

import cn.zhui.client2766255.view.InnerWebView;

/**
 * 刷新标题.
 */
public final class TitleRefreshListener implements RefreshCallback {

	private InnerWebView innerView;

	public TitleRefreshListener(InnerWebView view) {
		innerView = view;
	}

	@Override
	public final void onRefresh() {
		innerView.context.setHeader(innerView.OrgTitle,
				null);
	}

}
