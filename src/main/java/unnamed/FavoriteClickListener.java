package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

/** Adds the product to the favourites, or takes it off when it is there. */
public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView pageView;

	public FavoriteClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		// Shown before the task starts so the wait is covered from the first moment.
		WeShopDetailPageView.getLoadingDialog(pageView).show();
		WeShopDetailPageView.setLoadTask(pageView, new OuterWrapper(this).execute());
	}
}
