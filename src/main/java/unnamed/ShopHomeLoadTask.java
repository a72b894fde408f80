/*
 * Fetches a shop's home data in the background while a loading dialog shows. Back on the UI
 * thread, it either opens a new activity with the data or builds a home view inside a given
 * container. The dialog is created and shown in the constructor, so the task has to be built on
 * the UI thread. onPostExecute reads the result field that the background step filled, not its
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
	@Override
	protected final Object doInBackground(Object[] params) {
		return this.loadShopHome();
	}

	@Override
	protected final void onPostExecute(Object output) {
		ShopHomeResult loaded = (ShopHomeResult) output;
		// A null result, left when the background step threw, shows the connection-failed text; a
		// response with a failing status shows its own message.
		if (this.result != null) {
			if (this.result.status.success) {
				// mode picks the outcome. 0 starts the activity, 1 starts it for a result, any
				// other non-negative value builds the intent without starting it, and a negative
				// value embeds a new home view in the container.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ShopHomeIndex", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", actionItem.zid);
					this.intent.putExtra("ActionID", actionItem.actionId);
					this.intent.putExtra("SourceID", actionItem.sourceId);
					this.intent.putExtra("ActionParam", actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened activity is kept out of the activity
					// history.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopShopHomeView homeView = new WeShopShopHomeView(this.context);
					homeView.setLayoutParams(layoutParams);
					homeView.showShopHome((BaseActivity) context, actionItem, result);
					container.addView(homeView);
				}
			} else {
				ActionDispatcher.showResult((Activity) context, this.result.status.message, this.result.status);
			}
		} else {
			ActionDispatcher.showResult((Activity) context, this.context.getString(R.string.connection_failed), null);
		}

		// The dialog is dismissed here on every outcome, after the result has been applied.
		dialog.dismiss();
		super.onPostExecute(loaded);
	}

	private ShopHomeResult result;

	public ShopHomeLoadTask(Context context, ActionItem2 actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * Builds the URL from the base address, the index path with the configured extension, the
	 * action parameters and the common parameters, then parses the HTTP response into the result
	 * field. An exception leaves the field unchanged, which is null on a first run.
	 */
	private ShopHomeResult loadShopHome() {
		try {
			Context ctx = this.context;
			String param = this.actionItem.actionParam;
			String baseUrl = ApiConfig.getBaseUrl(ctx, "");
			String extension = ApiConfig.extension;
			StringBuilder builder = new StringBuilder();
			builder.append(baseUrl);
			builder.append("/weshop/shop/wsindex.");
			builder.append(extension);
			builder.append("?");
			builder.append(param);
			builder.append(ApiConfig.getCommonParams(ctx));
			String url = builder.toString();
			this.result = new ShopHomeResult(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception exc) {
			exc.printStackTrace();
			this.dialog.dismiss();
		}

		return this.result;
	}

	private Context context;
	private ActionItem2 actionItem;
	private int mode;
	private InnerItem innerItem;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
}
