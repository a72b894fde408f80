package unnamed;

import android.view.View;

/** A tap on the shade beside the category list closes the panel. */
final class CategoryToggleClickListener implements View.OnClickListener {
	private final ShopCategoryPanel panel;

	CategoryToggleClickListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		// Only hides the panel; unlike "All categories", no search is started.
		panel.hide();
	}
}
