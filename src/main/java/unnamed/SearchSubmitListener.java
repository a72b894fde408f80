/*
 * Starts a new search when the keyboard's search action fires. It marks a load in progress, hides
 * the keyboard, resets the page index to 0, copies the box text into the view's keyword and
 * searches with the view's category and tag. It then clears the keyword and the box and collapses
 * the box. Other editor actions pass through untouched.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopShopHomeView;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		// 3 is the IME "search" action
		if (actionId == 3) {
			WeShopShopHomeView.setLoadingMore(view, true);
			WeShopShopHomeView.setSearchActive(view, false);
			((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus().getWindowToken(), 2);
			// The page index goes back to 0 so the new query starts from the beginning instead of
			// continuing the previous paging.
			WeShopShopHomeView.setPageIndex(view, 0);
			String keyword;
			if (!WeShopShopHomeView.getSearchBox(view).getText().equals("")) {
				keyword = String.valueOf(WeShopShopHomeView.getSearchBox(view).getText());
				WeShopShopHomeView.setKeyword(view, keyword);
			} else {
				WeShopShopHomeView.setKeyword(view, "");
			}

			view.search(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getTag(view));
			// The keyword is set just before search and cleared right after it, so it carries the
			// text only across that call.
			WeShopShopHomeView.setKeyword(view, "");
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchBox(view).getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchBox(view).setText("");
			WeShopShopHomeView.getSearchBox(view).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchBox(view).setFocusable(false);
		}

		// Returning false lets the editor's default handling of the action run as well.
		return false;
	}

	private WeShopShopHomeView view;

	public SearchSubmitListener(WeShopShopHomeView view) {
		this.view = view;
	}
}
