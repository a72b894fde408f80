/*
 * Reloads the shown user's home page on a background thread, passing the user id as an hpUid query
 * fragment; failures and exceptions change nothing.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class PageLoader implements Runnable {
	final ActivityResultListener3 outer;
	
	PageLoader(ActivityResultListener3 outer) {
		this.outer = outer;
	} 
	
	@Override
	public final void run() {
		try {
			HomePageResult result = ApiClient.getHomePage(WeShopPersonalCenterView.getActivity(this.outer.view), "&hpUid=" + WeShopPersonalCenterView.getShopInfo(this.outer.view).user.userId, 1, 20);
			if (result.status.success) {
				// Stored before posting so LoadedPageUpdater reads the new shop info.
				WeShopPersonalCenterView.setShopInfo(this.outer.view, result.shopInfo); //更新页面信息
				WeShopPersonalCenterView.getHandler(this.outer.view).post(new LoadedPageUpdater(this));
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
