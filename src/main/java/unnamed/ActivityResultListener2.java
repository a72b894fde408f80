/*
 * Handles an activity result by emptying the list's rows and reloading them in the background.
 * This happens only for request code 60234, and only when the held action's type is 261.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.CListView;

public final class ActivityResultListener2 implements ActivityResultListener {
	final CListView listView;
	private ActionItem2 item;

	public ActivityResultListener2(CListView listView2, ActionItem2 item) {
		listView = listView2;
		this.item = item;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if (item.actionType == 261) {
				// The rows are cleared and redrawn right away, before the reload thread starts.
				CListView.getItemAdapter(this.listView).items.clear();
				CListView.getItemAdapter(this.listView).notifyDataSetChanged();
				new Thread(new ListLoadRunnable(this)).start();
			}
		}
	}
}
