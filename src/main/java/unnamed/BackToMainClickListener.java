/*
 * On click, goes back to the main activity and reuses an existing main instead of stacking a new
 * one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.main;
import cn.zhui.client2766255.view.CListView;

public final class BackToMainClickListener implements View.OnClickListener {
	private CListView listView;

	public BackToMainClickListener(CListView listView2) {
		this.listView = listView2;
	}

	@Override
	public final void onClick(View v) {
		Intent it = new Intent(CListView.getHostActivity(this.listView), main.class);
		// Activities above main are closed.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Because SINGLE_TOP is added, an existing main that ends up on top receives the intent in
		// onNewIntent and is not recreated.
		it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getHostActivity(this.listView).startActivity(it);
	}
}
