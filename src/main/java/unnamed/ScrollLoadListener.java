/*
 * Loads the next page of a CListFullView once the list has been scrolled to its last item.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2766255.view.CListFullView;

public final class ScrollLoadListener implements ScrollListener {

	private CListFullView view;

	public ScrollLoadListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Fires only when the list is longer than the screen, the last item is visible, and the
		// first visible position differs from the last trigger. With 10 of 30 items visible from
		// position 20, it fires once, and repeated callbacks at 20 are ignored.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount)
				&& (firstVisibleItem != CListFullView.getLastFirstItem(this.view))) {
			CListFullView.setLastFirstItem(this.view, firstVisibleItem);
			// A page is loaded only while currentPage is below pageCount and no load is running.
			// The footer is then shown and the load task runs on a new thread.
			if ((CListFullView.getCurrentPage(this.view) < CListFullView.getPageCount(this.view))
					&& (!CListFullView.isLoading(this.view))) {
				CListFullView.setLoading(this.view, false);
				CListFullView.prepareLoad(this.view);
				CListFullView.getFooterView(this.view).setVisibility(View.VISIBLE);
				new Thread(CListFullView.getLoadTask(this.view)).start();
			}
		}
	}
}
