package unnamed;

import android.view.View;

/** A side menu entry of the site: closes the menu and opens the entry's action. */
final class MenuItemClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	private ActionItem2 item;

	MenuItemClickListener(MenuBarAdapter adapter, ActionItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The menu is open when an entry is tapped, so toggle here closes it.
		adapter.menuBar.toggle();
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
