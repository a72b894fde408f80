/*
 * Background logout request. It builds the WsUserLogout URL from the base URL, extension and
 * common parameters, and wraps the response in a PageResult. It posts the success or fail task to
 * the activity's handler so that UI work runs on the UI thread.
 */
package unnamed;

import cn.zhui.client2766255.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutClickListener parent;

	LogoutTask(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity activity = parent.parent.owner.activity;
			
			String baseUrl = ApiConfig.getBaseUrl(activity, "");
			
			String url = baseUrl + "/weshop/login/WsUserLogout." + ApiConfig.extension + "?" + ApiConfig.getCommonParams(activity);
			
			PageResult pageResult = new PageResult(HttpClient.request(activity, url, 0, true, false));
			
			if (pageResult.success) {
				parent.parent.owner.activity.handler.post(new LogoutSuccessTask(this));
			} else {
				parent.parent.owner.activity.handler.post(new LogoutFailTask(this));
			}
		} catch (Exception e) {
			// Any exception, from the request or the parsing, is treated as a failed logout, so
			// the loading dialog is still dismissed.
			e.printStackTrace();
			parent.parent.owner.activity.handler.post(new LogoutFailTask(this));
		}
	}
}
