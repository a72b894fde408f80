package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an image viewer's action row. */
final class ViewerItemHolder {
	ImageView icon;
	TextView title;

	/**
	 * The adapter argument is not kept; icon and title start null.
	 */
	ViewerItemHolder(ImageListAdapter adapter) {
	}
}
