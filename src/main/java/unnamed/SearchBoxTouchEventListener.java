/*
 * Touch callback for the shop home page. It reports page activity and prints the current search
 * box text to standard output. When the text trims to empty, it collapses the box to content
 * width, makes it unfocusable, clears the search-active flag and hides the keyboard. Unlike the
 * view touch listeners, it leaves the category panel alone and returns nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.view.WeShopShopHomeView;

import java.io.PrintStream;

public final class SearchBoxTouchEventListener implements TouchCallback {
	@Override
	public final void onTouch(MotionEvent event) {
		WeShopShopHomeView.getActivity(view).onPageTouch();
		// The text is logged before the check, so the log shows the exact value that decides
		// whether the box collapses.
		PrintStream out = System.out;
		StringBuilder message = new StringBuilder();
		message.append("search_et ==");
		message.append(WeShopShopHomeView.getSearchBox(view).getText());
		out.println(message.toString());
		if ("".equals(String.valueOf(WeShopShopHomeView.getSearchBox(view).getText()).trim())) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchBox(view).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchBox(view).setFocusable(false);
			WeShopShopHomeView.setSearchActive(view, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(view).getWindowToken(), 2);
		}

	}

	private WeShopShopHomeView view;

	public SearchBoxTouchEventListener(WeShopShopHomeView view) {
		this.view = view;
	}
}
