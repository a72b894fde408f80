/*
 * Adds the album view to the base screen's content layout once the base frame is built, and keeps
 * the album's state in fields. Other code reads and writes those fields through static accessors
 * that take the activity. The touch layer and picture size are set before the view is made,
 * because the view gets this activity in its constructor.
 */
package cn.zhui.client2766255;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.component.LayoutRelative;
import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/** An album: its pictures one at a time, with the place of the shown one ("2/5"). */
public class AlbumActivity extends BaseActivity {
	public int imageWidth;
	public int imageHeight;
	/** Swipes close the album only on its first picture. */
	public LayoutRelative touchLayer;
	private String[] paths;
	private Gallery gallery;
	private TextView indicator;
	private AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The touch layer is the base screen's content layout, assigned before the album view is
		// built with this activity.
		touchLayer = slideLayout;
		imageWidth = screenWidth;
		// Pictures keep a 4:3 shape at full width. For example, 1080 pixels wide gives 810 high,
		// and integer division drops any fraction.
		imageHeight = screenWidth * 3 / 4;
		((ViewGroup) findViewById(R.id.base_content)).addView(new AlbumView(this, this));
	}

	/** Shows the title when one is given. */
	public void updateView(String title, ArrayList actions) {
		// A null title keeps the title that the base screen took from the opening action.
		if (title != null) {
			setHeader(title, null);
		}
	}

	public static String[] getPaths(AlbumActivity activity) {
		return activity.paths;
	}

	public static void setPaths(AlbumActivity activity, String[] paths) {
		activity.paths = paths;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static TextView getIndicator(AlbumActivity activity) {
		return activity.indicator;
	}

	public static void setIndicator(AlbumActivity activity, TextView indicator) {
		activity.indicator = indicator;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
	}
}
