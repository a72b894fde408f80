package unnamed;

import cn.zhui.client2766255.view.WeShopShopHomeView;

/**
 * Runnable that triggers a refresh of the shop home view when run, so the refresh can be
 * scheduled.
 */
public final class ShopHomeRetryTask implements Runnable {
	@Override
	public final void run() {
		WeShopShopHomeView.refresh(view);
	}

	private WeShopShopHomeView view;

	public ShopHomeRetryTask(WeShopShopHomeView view) {
		this.view = view;
	}
}
