/*
 * Posted to the personal center view's handler when a page load fails or throws; it only dismisses
 * the progress dialog.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class PersonalCenterFailureHandler implements Runnable {
	@Override
	public final void run() {
		WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
	}

	private PersonalCenterLoader owner;

	PersonalCenterFailureHandler(PersonalCenterLoader owner) {
		this.owner = owner;
	}
}
