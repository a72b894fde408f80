/*
 * Posted when the search response reports failure. It dismisses the loading dialog and shows the
 * server's status message.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopShopHomeView;

final class SearchItemsFailureHandler implements Runnable {
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
		WeShopShopHomeView.showError(task.view, WeShopShopHomeView.getActivity(task.view), response.status.message);
		// With no adapter yet, the list is given a null adapter so it shows no rows.
		if (WeShopShopHomeView.getAdapter(task.view) == null) {
			WeShopShopHomeView.getListView(task.view).setAdapter(null);
		}

	}

	private SearchItemsLoadTask task;
	private SearchItemsResult response;

	SearchItemsFailureHandler(SearchItemsLoadTask task, SearchItemsResult response) {
		this.task = task;
		this.response = response;
	}
}
