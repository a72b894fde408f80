/*
 * Background reload started after an activity result. It fetches page 1 for the view's query and
 * posts ListUpdateRunnable to the view's handler only on success; failures are just printed.
 */
package unnamed;

import cn.zhui.client2766255.view.CListView;

final class ListLoadRunnable implements Runnable {
	final ActivityResultListener2 owner;

	ListLoadRunnable(ActivityResultListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			ListInfo info = ApiClient.loadListInfo(CListView.getHostActivity(owner.listView),
					CListView.getQuery(owner.listView), "", 1, 0, true);
			if (info.result.success) {
				owner.listView.handler.post(new ListUpdateRunnable(this, info));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
