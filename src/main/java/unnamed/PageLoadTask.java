/*
 * Fetches a module page in the background while a loading dialog shows. Then, on the UI thread, it
 * either opens the page in a new BaseActivity, embeds it in the given container, or reports the
 * failure. The constructor shows the dialog at once, and onPostExecute dismisses it after every
 * outcome. The page reaches onPostExecute through the page field, which loadPage sets; the context
 * must be an Activity, and a BaseActivity when embedding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.ModulePageView;

public final class PageLoadTask extends AsyncTask {
	private ModulePage page;
	private Context context;
	private ActionItem2 action;
	private String suffix;
	private LoadingDialog dialog;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private Intent intent;
	
	public PageLoadTask(Context context, ActionItem2 action, String suffix, int mode, 
			InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = item;
		this.container = container;
		this.params = params;
		this.suffix = suffix;
		// The dialog is created and shown in the constructor, so the task must be built on a
		// thread that may show dialogs.
		this.dialog = LoadingDialog.create(context);
		
		this.dialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage newPage = (ModulePage) result;
		// A null page, from a fetch that threw or returned null, gets the generic failed-loading
		// message.
		if (this.page != null) {
			if (this.page.status.success) {
				// A negative mode embeds the page in the container instead of opening an activity
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					
					intent.putExtra("ModulePage", this.page);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					// Mode 0 starts the activity, and mode 1 starts it for a result under a fixed
					// request code. A mode above 1 builds the intent but starts nothing.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					ModulePageView subPage = new ModulePageView(context);
					subPage.setLayoutParams(params);
					subPage.bind((BaseActivity) context, action, page);
					container.addView(subPage);
				}
			} else {
				ActionDispatcher.showResult((Activity) context, page.status.message, page.status);
			}
		} else {
			ActionDispatcher.showResult((Activity) context, 
					context.getString(R.string.failed_loading_page), null);
		}
		
		dialog.dismiss();
		
		super.onPostExecute(newPage);
	}
	
	private ModulePage loadPage() {
		try {
			page = ApiClient.fetchModulePage(context, action.apiPath, action.actionParam + suffix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return page;
	}
}
