/*
 * Update callback that runs the list view's setup with the view's own host activity.
 */
package unnamed;

import cn.zhui.client2766255.view.CListView;

public final class ListInitTask implements UpdateCallback {
	private CListView listView;

	public ListInitTask(CListView listView2) {
		this.listView = listView2;
	}

	@Override
	public final void onUpdate() {
		CListView.setupActivity(this.listView, CListView.getHostActivity(this.listView));
	}
}
