/*
 * Refresh callback that hands the view's current list info to the host activity's onListLoaded.
 */
package unnamed;

import cn.zhui.client2766255.view.CListView;

public final class ListRefreshHandler implements RefreshCallback {
	private CListView listView;

	public ListRefreshHandler(CListView listView2) {
		this.listView = listView2;
	}

	@Override
	public final void onRefresh() {
		CListView.getHostActivity(this.listView).onListLoaded(CListView.getListInfo(this.listView));
	}
}
