package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a side menu row. */
final class MenuItemHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter is taken but not kept; both views start null.
	 */
	MenuItemHolder(MenuBarAdapter adapter) {
	}
}
