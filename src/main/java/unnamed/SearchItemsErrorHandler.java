/*
 * Posted when the search request throws. It only dismisses the loading dialog, leaving the list
 * and adapter untouched.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopShopHomeView;

final class SearchItemsErrorHandler implements Runnable {
	@Override
	public final void run() {
		WeShopShopHomeView.getLoadingDialog(task.view).dismiss();
	}

	private SearchItemsLoadTask task;

	SearchItemsErrorHandler(SearchItemsLoadTask task) {
		this.task = task;
	}
}
