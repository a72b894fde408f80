/*
 * Starts loading a tapped gallery item. It sets the grid's status to 1, stores the item id on the
 * grid's task, sets the loading flag and shows the dialog. All of this happens before the fetch
 * thread starts, and Thread.start makes these earlier writes visible to that thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
	private GridIconAdapter adapter;
	private GalleryItem item;
	
	GridItemClickListener(GridIconAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		CListGridView.setStatus(adapter.gridView, 1);
		CListGridView.getTask(adapter.gridView).itemId = item.itemId;
		CListGridView.setLoading(adapter.gridView, true);
		CListGridView.getDialog(adapter.gridView).show();
		new Thread(CListGridView.getFetchTask(adapter.gridView)).start();
	}
}
