package unnamed;

import android.widget.TextView;

/** The views of a place's row. */
final class CityViewHolder {
	/**
	 * Left null here; whoever builds the row must set it.
	 */
	TextView nameView;
}
