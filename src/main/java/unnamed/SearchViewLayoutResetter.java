/*
 * Runnable that applies a layout it was given to the home view's search box. This lets whoever
 * schedules it defer the resize instead of applying it at once.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2766255.view.WeShopShopHomeView;

public final class SearchViewLayoutResetter implements Runnable {
	@Override
	public final void run() {
		WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(this.layoutParams);
	}

	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams layoutParams;

	public SearchViewLayoutResetter(WeShopShopHomeView view, RelativeLayout.LayoutParams layoutParams) {
		this.view = view;
		this.layoutParams = layoutParams;
	}
}
