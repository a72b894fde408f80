/*
 * Runnable that sets the stored layout parameters on the home view's search box when run, so the
 * size change can be scheduled for later.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2766255.view.WeShopShopHomeView;

public final class SearchViewLayoutUpdater implements Runnable {
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
	}

	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams layoutParams;

	public SearchViewLayoutUpdater(WeShopShopHomeView view, RelativeLayout.LayoutParams layoutParams) {
		this.view = view;
		this.layoutParams = layoutParams;
	}
}
