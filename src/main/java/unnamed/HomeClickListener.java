/*
 * Returns to the main screen when the options list's home row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.main;

/** The options' home row: back to main. */
final class HomeClickListener implements View.OnClickListener {
	private final OptionListAdapter adapter;

	HomeClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main and hands it this
		// intent, instead of starting a second main.
		adapter.activity.startActivity(new Intent(adapter.activity, main.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
