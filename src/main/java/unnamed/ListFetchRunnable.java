/*
 * Background task that loads one page of the list. It sets the loading flag, asks ApiClient for
 * the view's query, page index and filter, and stores the returned list info on the view. On
 * success it posts a refresh; on an unsuccessful result it posts ListEmptyRunnable. A thrown
 * exception posts the error dialog instead.
 */
package unnamed;

import cn.zhui.client2766255.view.CListView;

public final class ListFetchRunnable implements Runnable {
	final CListView listView;

	public ListFetchRunnable(CListView listView2) {
		this.listView = listView2;
	}

	@Override
	public final void run() {
		// The flag is set before the request, so ListScrollListener will not start another page
		// while this one is in flight.
		CListView.setLoading(this.listView, true);

		try {
			CListView.setCancelled(this.listView, false);
			CListView.setListInfo(this.listView, ApiClient.loadListInfo(CListView.getHostActivity(this.listView),
					CListView.getQuery(this.listView), "", CListView.getPageIndex(this.listView), 50, CListView
							.getFilter(this.listView)));
			if (!CListView.getListInfo(this.listView).result.success) {
				CListView.setLoading(this.listView, false);
				PageResult result = CListView.getListInfo(this.listView).result;
				String exception_message = CListView.getListInfo(this.listView).result.message;
				CListView.getUiHandler(this.listView).post(new ListEmptyRunnable(this, result,
						exception_message));
			} else {
				// The loading flag stays set on success, unlike both failure paths;
				// ListRefreshRunnable clears it at its end.
				CListView.postRefresh(this.listView);
			}
		} catch (Exception e) {
			CListView.setLoading(this.listView, false);
			CListView.getUiHandler(this.listView).post(new ErrorDialogRunnable2(this, e));
		}
	}
}
