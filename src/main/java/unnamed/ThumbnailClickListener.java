package unnamed;

import android.view.View;

/** A photo of a grid list: opens the photo's action, its default one when it has several. */
final class ThumbnailClickListener implements View.OnClickListener {
	private GridPhotoAdapter adapter;
	private ListItem item;

	ThumbnailClickListener(GridPhotoAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// When the photo has several actions, the default one is picked.
		ActionItem2 action = ActionDispatcher.defaultAction(item.actions);
		// With no action found, a tap does nothing.
		if (action != null) {
			ActionDispatcher.dispatch(adapter.activity, action, null);
		}
	}
}
