package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a grid cell. */
final class ModuleGridHolder {
	/**
	 * Both views start null; whoever builds a cell assigns them.
	 */
	ImageView imageView;
	TextView textView;
}
