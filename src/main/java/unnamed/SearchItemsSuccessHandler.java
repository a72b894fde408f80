/*
 * Applies a successful search on the UI thread. The first time, it builds the search adapter from
 * the view's items and attaches it. After that, it passes the adapter the new items, refreshes it
 * and clears the loading-more flag.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopShopHomeView;

final class SearchItemsSuccessHandler implements Runnable {
	@Override
	public final void run() {
		// The dialog is dismissed first, whichever branch follows.
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		if (WeShopShopHomeView.getAdapter(task.view) == null) {
			WeShopShopHomeView.setAdapter(task.view, new SearchItemsAdapter(task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getItems(task.view)));
			WeShopShopHomeView.getListView(task.view).setAdapter(WeShopShopHomeView.getAdapter(task.view));
		} else {
			WeShopShopHomeView.getAdapter(task.view).setItems(WeShopShopHomeView.getItems(task.view));
			WeShopShopHomeView.getAdapter(task.view).notifyDataSetChanged();
			if (WeShopShopHomeView.isLoadingMore(task.view)) {
				WeShopShopHomeView.setLoadingMore(task.view, false);
			}
		}

	}

	private SearchItemsLoadTask task;

	SearchItemsSuccessHandler(SearchItemsLoadTask task) {
		this.task = task;
	}
}
