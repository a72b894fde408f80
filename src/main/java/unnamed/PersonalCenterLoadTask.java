/*
 * Loads the personal center's home page on a worker thread, for the view's current page index with
 * 20 entries. A successful result is posted to the view's handler as a ResultApplier. A failed
 * status or an exception posts a DismissDialogTask instead. The view field used here is inherited
 * from SharedState.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask extends SharedState implements Runnable {

	public PersonalCenterLoadTask(WeShopPersonalCenterView centerView){
		view = centerView;
	}

	@Override
	public final void run() {
		try {
			HomePageResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(view),
					WeShopPersonalCenterView.getActionItem(view).actionParam, WeShopPersonalCenterView.getPageIndex(view), 20);
			if(result.status.success){
				(WeShopPersonalCenterView.getHandler(view)).post(new ResultApplier(this, result));
			} else {
				(WeShopPersonalCenterView.getHandler(view)).post(new DismissDialogTask(this));
			}
		} catch (Exception e){
			(WeShopPersonalCenterView.getHandler(view)).post(new DismissDialogTask(this));
			e.printStackTrace();
		}
	}
}
