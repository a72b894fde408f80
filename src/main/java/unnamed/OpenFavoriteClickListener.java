package unnamed;

import android.view.View;

/** The favourites entry of the side menu: closes the menu and opens the site's favourites page. */
final class OpenFavoriteClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	OpenFavoriteClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.menuBar.toggle();
		// The menu first closes; the adapter's url is turned absolute, then opened as an action.
		ActionDispatcher.dispatch(adapter.activity, new ActionItem2(new UrlTarget(
				ApiClient.absoluteUrl(adapter.activity, adapter.url))), null);
	}
}
