package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a row of a gallery's part list. */
final class ListItemHolder {
	TextView text;
	ImageView icon;

	/**
	 * The adapter is not kept; fields stay null until set.
	 */
	ListItemHolder(ListTextAdapter adapter) {
	}
}
