/*
 * Handles page navigation for an inner web view. It reports load errors and updates the title
 * through the view's handler, and records visited URLs in the view's own back history. After each
 * load it syncs cookies and starts a page-info task. It also decides for each link whether WebView
 * loads it. SSL errors always cancel the load.
 */
package unnamed;

import java.util.List;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2766255.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView innerView;

	public InnerWebViewClient(InnerWebView view) {
		innerView = view;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		// Posted to mHandler, so the error display runs through the view's handler rather than
		// inside this callback.
		innerView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}

	@TargetApi(8)
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// 证书错误时取消加载
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		// 服务器的跳转链接（Jump.aspx?）不加入浏览记录
		int textindex = url.indexOf("Jump.aspx?");
		if (((textindex < 0) || (!url.startsWith(ApiConfig.getBaseUrl(view.getContext(),
				""))))) {
			innerView.historyback.push(new HistoryEntry(url, false, true));
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// 恢复WebView的加载图像的选项
		view.getSettings().setBlockNetworkImage(false);

		// A null title becomes empty, so the later header update never receives null.
		innerView.OrgTitle = view.getTitle();
		if (innerView.OrgTitle == null) {
			innerView.OrgTitle = "";
		}

		innerView.mHandler.post(new PageTitleRunnable(this));

		// 刷新同步cookie
		CookieSyncManager.getInstance().sync();

		new PageInfoTask(innerView.context, url, 0).execute();

		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView inner, String url) {
		// 根据页面跳转功能链接的功能
		boolean ret = true;

		LinkInfo info = ApiClient.parseLink(innerView.context,
				url);

		// For this redirect host, the first resolving activity from one specific package is
		// launched. Because ret becomes false, WebView loads the URL as well.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			// 淘宝跳转链接，已安装手机淘宝时用其打开
			final Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);

			List<ResolveInfo> results = innerView.context.getPackageManager()
					.queryIntentActivities(intent, 0);

			for (ResolveInfo info2 : results) {
				if (info2.activityInfo.packageName.equals("com.taobao.taobao")) {
					intent.setPackage(info2.activityInfo.packageName);
					innerView.context.startActivity(intent);
					break;
				}
			}

			// 交由WebView继续加载
			ret = false;
		} else {

			// External links are left to WebView to load.
			if (info.external) {
				super.shouldOverrideUrlLoading(inner, url);
				ret = false;
			} else {

				// Action-group links carry a numeric id; Integer.parseInt throws
				// NumberFormatException if the id isn't numeric. The link is then parsed again as
				// actionitems:<id>. Internal links are not loaded by WebView.
				if (info.type == ActionType.ACTIONGROUP) {

					int actionItemId = Integer.parseInt(info.id);

					ApiClient.parseLink(innerView.context,
							"actionitems:" + actionItemId);
				}
			}
		}

		return ret;
	}
}
