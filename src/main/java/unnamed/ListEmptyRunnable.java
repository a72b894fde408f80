/*
 * Runs on the UI thread after an unsuccessful fetch. It passes the page result to the view's
 * showResultDialog, then swaps the list's adapter for a one-row adapter that shows the given text
 * in the no-data layout.
 */
package unnamed;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListEmptyRunnable implements Runnable {
	private ListFetchRunnable owner;
	private PageResult result;
	private String text;

	ListEmptyRunnable(ListFetchRunnable owner, PageResult result2, String text) {
		this.owner = owner;
		this.result = result2;
		this.text = text;
	}

	@Override
	public final void run() {
		owner.listView.showResultDialog(CListView.getHostActivity(this.owner.listView), this.result);
		// A single map keyed "text" gives exactly one row, and that key is bound to the
		// nothingText view.
		ArrayList items = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", this.text);
		items.add(map);
		TextListAdapter adapter = new TextListAdapter(CListView.getHostActivity(this.owner.listView),
				items, R.layout.nodata_list, new String[] { "text" },
				new int[] { R.id.nothingText });
		CListView.getListView(this.owner.listView).setAdapter(adapter);
	}
}
