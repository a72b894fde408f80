package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopShopHomeView;

/** "All categories" searches the whole shop and closes the panel. */
final class CategoryAllClickListener implements View.OnClickListener {
	private final ShopCategoryPanel panel;

	CategoryAllClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Emptied so no old query stays in the box.
		WeShopShopHomeView.getSearchBox(panel.view).setText("");
		panel.hide();
		// Category 0 and empty texts make the search cover the whole shop.
		panel.view.search(0, "", "");
	}
}
