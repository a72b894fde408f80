/*
 * Handles a pick in a dialog list whose first rows line up with a page result's actions, by
 * dispatching the chosen action or restarting the list's fetch.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {
	private CharSequence[] items;
	private PageResult data;
	private Context context;
	private CListView listView;

	public ItemChoiceListener(CListView listView2, PageResult data2,
			Context context2, CharSequence[] items2) {
		this.listView = listView2;
		this.data = data2;
		this.context = context2;
		this.items = items2;
	}

	// Rows before the actions' end run an action; the row right after them retries the fetch.
	@Override
	public final void onClick(DialogInterface dialog, int item) {
		// Example with 3 actions: rows 0 to 2 dispatch actions 0 to 2 with a null third argument.
		// Row 3 starts the fetch task on a new thread unless retryDisabled is set. Any other row
		// does nothing.
		if (item < this.data.actions.size()) {
			ActionDispatcher.dispatch(this.context, this.data.actions.get(item),
					null);
		} else if (item == this.data.actions.size() && !this.data.retryDisabled) {
			new Thread(CListView.getFetchTask(this.listView)).start();
		} else {
			CharSequence[] i = this.items;
		}

	}
}
