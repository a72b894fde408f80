package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an options menu row. */
final class MenuViewHolder {
	TextView text;
	ImageView icon;

	/**
	 * The adapter is taken but not kept; both views start null.
	 */
	MenuViewHolder(OptionListAdapter adapter) {
	}
}
