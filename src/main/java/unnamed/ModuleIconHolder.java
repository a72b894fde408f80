package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an icon list row. */
final class ModuleIconHolder {
	ImageView imageView;
	TextView titleView;
	TextView subtitleView;

	/**
	 * The adapter is taken but not kept; all three views start null.
	 */
	ModuleIconHolder(ModuleIconListAdapter adapter) {
	}
}
