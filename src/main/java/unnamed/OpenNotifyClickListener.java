package unnamed;

import android.view.View;

import cn.zhui.client2766255.BaseActivity;

/** The refresh entry of the side menu: closes the menu and tells the screen to refresh. */
final class OpenNotifyClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	OpenNotifyClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Closes the menu first; the activity must be a BaseActivity or the cast throws.
		adapter.menuBar.toggle();
		((BaseActivity) adapter.activity).refresh();
	}
}
