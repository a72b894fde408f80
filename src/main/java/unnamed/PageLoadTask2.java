/*
 * Fetches an HTML page for an action in the background, then either opens it in a new BaseActivity
 * or adds a matching detail view to a given container. The constructor shows a loading dialog, and
 * doInBackground calls loadPage, which stores the page in the htmlPage field. onPostExecute reads
 * that field, reports failures and always dismisses the dialog. navIndex chooses between launching
 * an activity (0 or 1) and embedding a view (negative). The context is cast to Activity
 * throughout, and to BaseActivity when embedding, so it must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.CommodityDetailPageView;
import cn.zhui.client2766255.view.ContentShowView;
import cn.zhui.client2766255.view.PersonDetailPageView;
import cn.zhui.client2766255.view.WeiboDetailPageView;

/**
 * 页面数据加载任务
 */
public final class PageLoadTask2 extends AsyncTask {

	private Context context;
	private ActionItem2 actionItem;
	private int navIndex;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private HtmlPage htmlPage;

	private Intent intent;

	private LoadingDialog loadingDialog;
	private String actionParam;

	public PageLoadTask2(Context context, ActionItem2 actionItem,
			String actionParam, int navIndex, InnerItem item,
			LayoutRelative mContainer, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.navIndex = navIndex;
		innerItem = item;
		container = mContainer;
		this.params = params;
		this.actionParam = actionParam;
		// The dialog is created and shown at construction, so the task must be built on the UI
		// thread. It is dismissed only at the end of onPostExecute.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final void onPostExecute(Object result) {
		HtmlPage str = (HtmlPage) result;
		// Reads the field filled by loadPage; AsyncTask makes the background write visible here.
		// Null means the fetch threw or returned nothing, and it is reported as a no-network
		// message.
		if (htmlPage != null) {

			if (htmlPage.result.success) {
				if (navIndex >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HtmlPageInfo", htmlPage);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the new activity is left out of the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// 0 starts the activity, and 1 starts it for a result with code 60234. Any
					// other non-negative value builds the intent but starts nothing.
					if (navIndex == 0) {
						context.startActivity(intent);
					} else if (navIndex == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}

				} else {
					// A negative navIndex embeds a view chosen by action type and sized by params.
					// Unknown types fall back to ContentShowView.
					switch (actionItem.actionType) {
					case ActionDispatcher.TYPE_CONTENT:
						ContentShowView contentShowView = new ContentShowView(
								context);
						contentShowView.setLayoutParams(params);
						contentShowView.init((BaseActivity) context, actionItem, htmlPage);

						container.addView(contentShowView);
						break;
					case ActionDispatcher.TYPE_COMMODITY:
						// 宝贝详细页
						CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(
								context);
						commodityDetailPageView.setLayoutParams(params);
						commodityDetailPageView.init((BaseActivity) context, actionItem, htmlPage);

						container.addView(commodityDetailPageView);
						break;
					case ActionDispatcher.TYPE_WEIBO:
						// 微博详细页
						WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(
								context);
						weiboDetailPageView.setLayoutParams(params);
						weiboDetailPageView.init((BaseActivity) context, actionItem, htmlPage);

						container.addView(weiboDetailPageView);
						break;
					case ActionDispatcher.TYPE_PERSON:
						// 用户详细页
						PersonDetailPageView personDetailPageView = new PersonDetailPageView(
								context);
						personDetailPageView.setLayoutParams(params);
						personDetailPageView.init((BaseActivity) context, actionItem, htmlPage);
						container.addView(personDetailPageView);
						break;
					default:
						contentShowView = new ContentShowView(context);
						contentShowView.setLayoutParams(params);
						contentShowView.init((BaseActivity) context, actionItem, htmlPage);

						container.addView(contentShowView);
						break;

					}
				}
			} else {
				// A page that loaded but reports failure shows the result's message along with the
				// result.
				ActionDispatcher.showResult((Activity) context, htmlPage.result.message,
						htmlPage.result);
			}
		} else {
			ActionDispatcher.showResult((Activity) context,
					context.getString(R.string.nonetwork), null);
		}
		// Dismissed on every path, after any view has been added or activity started.
		loadingDialog.dismiss();
		super.onPostExecute(str);
	}

	@Override
	protected final Object doInBackground(Object... args) {

		return loadPage();
	}

	/**
	 * 加载页面数据.
	 */
	private HtmlPage loadPage() {
		try {
			// Detail types request with an empty source id, mode 0, a fixed width of 200 and true
			// as the last flag. In every branch, the extra actionParam is appended to the item's
			// own.
			switch (actionItem.actionType) {
			case ActionDispatcher.TYPE_COMMODITY:
				htmlPage = ApiClient.loadHtmlPage(context, actionItem.zid,
						actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0, "",
						"", 200, actionItem, true);
				break;
			case ActionDispatcher.TYPE_WEIBO:
			case ActionDispatcher.TYPE_PERSON:
				htmlPage = ApiClient.loadHtmlPage(context, actionItem.zid,
						actionItem.actionId, "", actionItem.actionParam + actionParam, 1, 0, "",
						"", 200, actionItem, true);
				break;
			default:
				DisplayMetrics dm = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(dm);
				// 屏幕宽度
				int screenWidth = dm.widthPixels - 40;
				if (screenWidth == 0) {
					screenWidth = 280;
				}
				// The NoOptimize preference, 0 when unset, is passed as the page mode.
				int mode = context
						.getSharedPreferences("htmlshow", Context.MODE_PRIVATE)
						.getInt("NoOptimize", 0);
				htmlPage = ApiClient.loadHtmlPage(context, actionItem.zid,
						actionItem.actionId, actionItem.sourceId, actionItem.actionParam + actionParam, 1, mode,
						"", "", screenWidth, actionItem, false);
				break;
			}

		} catch (Exception e) {
			// Any exception is only logged and htmlPage stays null, so onPostExecute reports no
			// network.
			e.printStackTrace();
		}

		return htmlPage;

	}
}
