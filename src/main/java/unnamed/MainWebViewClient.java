/*
 * WebView client for the main activity. When a page finishes, it shows the main view and starts a
 * PageInfoTask, and it cancels any page that raises an SSL error. Links that ApiClient.parseLink
 * marks as ACTION or ACTIONGROUP are looked up in the site data and passed to ActionDispatcher.
 * External links load in the WebView, and every other link is consumed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

public final class MainWebViewClient extends WebViewClient {

	private main mainActivity;

	public MainWebViewClient(main mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// cancel stops the load on every SSL error, with no exception made for any certificate.
		handler.cancel();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		ApiClient.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		// Image loading is switched back on once the page is done, and the load and content views
		// are then swapped for the main view.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		this.mainActivity.findViewById(R.id.content_view).setVisibility(View.GONE);
		this.mainActivity.findViewById(R.id.load_view).setVisibility(View.GONE);
		this.mainActivity.findViewById(R.id.main_view).setVisibility(
				View.VISIBLE);
		this.mainActivity.findViewById(R.id.loading_view).setVisibility(
				View.VISIBLE);
		main.setPageReady(true);
		main.setLoading(this.mainActivity, false);
		// Flushes the cookies gathered by this page to persistent storage.
		CookieSyncManager.getInstance().sync();
		PageInfoTask pitask = new PageInfoTask(mainActivity,
				url, 0);
		pitask.execute();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		ApiClient.log("ZhuiDebug", "shouldOverrideUrlLoading:"
				+ url);
		LinkInfo linkInfo = ApiClient.parseLink(this.mainActivity, url);
		// For ACTION links the id is an index into actionItems. The size check skips ids out of
		// range, so id "3" does nothing with three items. A non-numeric id makes parseInt throw
		// NumberFormatException.
		if (linkInfo.type == ActionType.ACTION) {
			if (main.getSiteData(this.mainActivity).actionItems.size() > Integer
					.parseInt(linkInfo.id)) {
				ActionItem2 actionItem = main.getSiteData(this.mainActivity).actionItems.get(Integer
						.parseInt(linkInfo.id));
				ActionDispatcher.dispatch(this.mainActivity, actionItem, null);
			}
		} else if (linkInfo.type == ActionType.ACTIONGROUP) {
			boolean found = false;
			// For ACTIONGROUP links the id is compared with each group's id field, not its
			// position in the list.
			int groupId = Integer.parseInt(linkInfo.id);
			for (int i = 0; i < main.getSiteData(mainActivity).actionGroups.size(); i++) {
				if (main.getSiteData(mainActivity).actionGroups.get(i).id == groupId) {
					found = true;
					// A group with several actions dispatches its first action along with an
					// InnerItem that wraps the whole group. A group with one action dispatches it
					// alone, and an empty group does nothing.
					if (main.getSiteData(mainActivity).actionGroups.get(i).actions
							.size() > 1) {
						InnerItem innerItem = new InnerItem(
								true,
								main.getSiteData(mainActivity).actionGroups.get(i),
								null);
						ActionDispatcher
								.dispatch(
										this.mainActivity,
										main.getSiteData(mainActivity).actionGroups
												.get(i).actions.get(0), innerItem);
					} else if (main.getSiteData(mainActivity).actionGroups.get(i).actions
							.size() == 1) {
						ActionDispatcher
								.dispatch(
										this.mainActivity,
										main.getSiteData(mainActivity).actionGroups
												.get(i).actions.get(0), null);
					}
				}
			}
			// When no group matches, the link is parsed again as "actionitems:" plus the id, and
			// the result is discarded.
			if (found == false) {
				ApiClient.parseLink(this.mainActivity, "actionitems:" + groupId);
			}
		} else if (linkInfo.external) {
			super.shouldOverrideUrlLoading(view, url);
			// Returning false lets the WebView load the external URL itself.
			return false;
		}
		// Returning true tells the WebView the URL was handled here, so it does not navigate.
		return true;
	}
}
