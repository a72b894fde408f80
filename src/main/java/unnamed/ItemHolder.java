package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery item. */
final class ItemHolder {
	/**
	 * Fields stay null until the code that builds the row sets them.
	 */
	ImageView image;
	TextView title;
	TextView summary;
}
