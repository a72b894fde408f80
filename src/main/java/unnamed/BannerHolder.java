package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a gallery banner. */
final class BannerHolder {
	/**
	 * The views that one banner row fills.
	 */
	ImageView image;
	TextView title;
	TextView price;
	TextView originalPrice;
}
