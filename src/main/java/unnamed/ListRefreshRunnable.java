/*
 * Merges the last fetched list info into the view on the UI thread. It hides the footer, then
 * either clears the stored rows or, when there is a single page and a placeholder ends the rows,
 * rebinds the adapter to them. It then updates the header for an empty or filled list and appends
 * the new list rows, or gallery rows when there are none. Page 1 gets a fresh adapter; later pages
 * reuse the current one. It ends by clearing the loading flag and notifying the host activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListView;

import java.util.Iterator;

public final class ListRefreshRunnable implements Runnable {
	private CListView listView;

	public ListRefreshRunnable(CListView listView2) {
		this.listView = listView2;
	}

	@Override
	public final void run() {
		CListView.getFooterView(this.listView).setVisibility(View.GONE);
		// When the view asks for a clear, both row lists are emptied, so this page replaces them
		// instead of extending them.
		if (CListView.shouldClearList(this.listView)) {
			CListView.getItems(this.listView).clear();
			CListView.getGalleryItems(this.listView).clear();
		} else {
			// A trailing placeholder row with a page count of 1 makes the current adapter point at
			// the stored rows and redraw. The cast expects a ListItemAdapter on the view.
			if (CListView.getItems(this.listView).size() > 0
					&& CListView.getItems(this.listView).get(
							CListView.getItems(this.listView).size() - 1) instanceof PlaceholderListItem
					&& CListView.getPageCount(this.listView) == 1) {
				CListView.setItemAdapter(this.listView, (ListItemAdapter) CListView.getListView(this.listView)
						.getAdapter());
				CListView.getItemAdapter(this.listView).items = CListView.getItems(this.listView);
				CListView.getItemAdapter(this.listView).notifyDataSetChanged();
			}

			// The same rebinding applies to gallery rows, but with a CardAdapter.
			if (CListView.getGalleryItems(this.listView).size() > 0
					&& CListView.getGalleryItems(this.listView).get(
							CListView.getGalleryItems(this.listView).size() - 1) instanceof PlaceholderGalleryItem
					&& CListView.getPageCount(this.listView) == 1) {
				CardAdapter adapter = (CardAdapter) CListView.getListView(this.listView)
						.getAdapter();
				adapter.items = CListView.getGalleryItems(this.listView);
				adapter.notifyDataSetChanged();
			}
		}

		// This check runs before the new page is appended, so it sees only rows kept from earlier
		// pages. After a clear it always takes the empty branch.
		if (CListView.getItems(this.listView).size() <= 0
				&& CListView.getGalleryItems(this.listView).size() <= 0) {
			this.listView.handleEmptyList(CListView.getListInfo(this.listView).header);
		} else {
			CListView.handleFilledList(this.listView, CListView.getListInfo(this.listView).header);
		}

		// List rows win: gallery rows are merged only when the page brings no list rows.
		if (CListView.getListInfo(this.listView).listItems.size() > 0) {
			Iterator iterator = CListView.getListInfo(this.listView).listItems.iterator();

			while (iterator.hasNext()) {
				ListItem item = (ListItem) iterator.next();
				CListView.getItems(this.listView).add(item);
			}

			// Later pages point the existing adapter at the grown list. For example, 50 stored
			// rows plus 50 new ones give 100 rows in the same adapter. A failed cast or a null
			// adapter is swallowed, and the view is left as it was.
			if (CListView.getPageIndex(this.listView) > 1) {
				try {
					CListView.setItemAdapter(this.listView, (ListItemAdapter) CListView.getListView(this.listView)
							.getAdapter());
					CListView.getItemAdapter(this.listView).items = CListView.getItems(this.listView);
					CListView.getItemAdapter(this.listView).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 gets a new adapter built over the view's stored row list.
				CListView.setItemAdapter(this.listView, new ListItemAdapter(this.listView,
						CListView.getHostActivity(this.listView), CListView.getAdapterOption(this.listView), CListView
								.getItems(this.listView)));
				CListView.getListView(this.listView).setAdapter(CListView.getItemAdapter(this.listView));
			}
		} else if (CListView.getListInfo(this.listView).galleryItems.size() > 0) {
			Iterator galleryIterator = CListView.getListInfo(this.listView).galleryItems.iterator();

			while (galleryIterator.hasNext()) {
				GalleryItem item = (GalleryItem) galleryIterator.next();
				CListView.getGalleryItems(this.listView).add(item);
			}

			if (CListView.getPageIndex(this.listView) > 1) {
				try {
					CardAdapter adapter = (CardAdapter) CListView.getListView(this.listView)
							.getAdapter();
					adapter.items = CListView.getGalleryItems(this.listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListView.getListView(this.listView).setAdapter(
						new CardAdapter(this.listView, CListView
								.getHostActivity(this.listView), CListView.getAdapterOption(this.listView), CListView
								.getGalleryItems(this.listView)));
			}
		}

		// Loading is cleared only after the merge, so the scroll listener cannot request another
		// page halfway through it.
		CListView.setLoading(this.listView, false);
		CListView.getHostActivity(this.listView).onListLoaded(CListView.getListInfo(this.listView));
	}
}
