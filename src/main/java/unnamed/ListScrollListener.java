/*
 * Scroll callback that drives paging: when the user reaches the bottom, it fetches the next page
 * on a background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListView;

public final class ListScrollListener implements ScrollListener {
	private CListView listView;

	public ListScrollListener(CListView listView2) {
		this.listView = listView2;
	}

	// Starts loading the next page once the last row becomes visible.
	@Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
		// Nothing happens when every row already fits on screen, for example 8 visible of 8 total.
		if (visibleCount < totalCount) {
			// Remembering firstVisible stops repeated scroll events at the same bottom position
			// from firing again. For example, first 40 plus 10 visible equals 50 total, which
			// fires once.
			if (firstVisible + visibleCount == totalCount && firstVisible != CListView.getLastFirstVisible(this.listView)) {
				CListView.setLastFirstVisible(this.listView, firstVisible);
				if (CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView)
						&& !CListView.isLoading(this.listView)) {
					// The reload flag is turned off before the page index advances and the footer
					// appears.
					CListView.setReload(this.listView, false);
					CListView.nextPage(this.listView);
					CListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
					new Thread(CListView.getFetchTask(this.listView)).start();
				}
			}
		}
	}
}
