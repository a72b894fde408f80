/*
 * Sends an unfollow request for the shown shop's user on a background thread and, only on a
 * successful status, posts CountUpdater to the view's handler; failures and exceptions change
 * nothing on screen.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class CountLoader implements Runnable {
	final WeShopPersonalCenterView view;
	
	public CountLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			CountResult result = ApiClient.unfollow(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getShopInfo(this.view).user.userId);
			if (result.status.success) {
				WeShopPersonalCenterView.getHandler(this.view).post(new CountUpdater(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
