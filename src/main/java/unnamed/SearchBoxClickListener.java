/*
 * Touch handler for the shop home search box. Each touch reports page activity and hides the
 * category panel. When the box holds only whitespace, it shrinks the box to content width, makes
 * it unfocusable, clears the search-active flag and hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.view.WeShopShopHomeView;

public final class SearchBoxClickListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View touched, MotionEvent event) {
		WeShopShopHomeView.getActivity(view).onPageTouch();
		WeShopShopHomeView.getCategoryPanel(view).hide();
		// Text that trims to empty, such as "   ", counts as blank and collapses the box; any
		// other text leaves it open.
		if ("".equals(String.valueOf(WeShopShopHomeView.getSearchBox(view).getText()).trim())) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchBox(view).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchBox(view).setFocusable(false);
			WeShopShopHomeView.setSearchActive(view, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), 2);
		}

		// Returning false leaves the event to the box's own handling.
		return false;
	}

	private WeShopShopHomeView view;

	public SearchBoxClickListener(WeShopShopHomeView view) {
		this.view = view;
	}
}
