package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a grid list's tab. */
final class TabViewHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter argument is not kept; icon and label start null.
	 */
	TabViewHolder(TabListAdapter adapter) {
	}
}
