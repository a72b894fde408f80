/*
 * UI-thread step of the post-result reload: empties the stored list and gallery rows, installs the
 * freshly loaded list info on the view, then asks it to refresh.
 */
package unnamed;

import cn.zhui.client2766255.view.CListView;

final class ListUpdateRunnable implements Runnable {
	private ListLoadRunnable owner;
	private ListInfo result;

	ListUpdateRunnable(ListLoadRunnable owner, ListInfo result2) {
		this.owner = owner;
		this.result = result2;
	}

	@Override
	public final void run() {
		CListView.getItems(this.owner.owner.listView).clear();
		CListView.getGalleryItems(this.owner.owner.listView).clear();
		CListView.setListInfo(this.owner.owner.listView, this.result);
		CListView.postRefresh(this.owner.owner.listView);
	}
}
