/*
 * Lays out up to nine pictures from a list of ListItem2 entries in a three-column grid, loading
 * each through the activity's image loader at a size derived from the screen width. Each picture
 * gets a click listener chosen by its index, and all of them share one ImageViewerActivity intent,
 * the item list and the activity. Calling setImageResource again clears the grid and rebuilds it.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import java.util.List;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.ImageViewerActivity;
import unnamed.ApiClient;
import unnamed.ListItem2;
import unnamed.SourceOpenListener0;
import unnamed.SourceOpenListener0B;
import unnamed.SourceOpenListener1;
import unnamed.SourceOpenListener2;
import unnamed.SourceOpenListener3;
import unnamed.SourceOpenListener4;
import unnamed.SourceOpenListener5;
import unnamed.SourceOpenListener6;
import unnamed.SourceOpenListener7;
import unnamed.SourceOpenListener8;

/** Up to nine pictures in three columns, one alone shown larger; a tap opens that picture's source. */
public class LayoutImageView extends GridLayout {
	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setColumnCount(3);
	}

	public void setImageResource(BaseActivity activity, List items) {
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		// Items past the ninth are not shown, and an empty list leaves the grid empty.
		int count = Math.min(9, items.size());
		// A single picture is half the screen width and several are a quarter, e.g. 540 or 270
		// pixels square on a 1080-pixel screen.
		int size = count == 1 ? activity.screenWidth / 2 : activity.screenWidth / 4;
		for (int i = 0; i < count; i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setPadding(2, 2, 2, 2);
			addView(image, new LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((ListItem2) items.get(i)).url, size, size),
					image, activity.defaultImage, size, size, null, 0);
			// A lone picture is given index -1 so that it gets its own listener variant instead of
			// the first-position one.
			image.setOnClickListener(listener(count == 1 ? -1 : i, intent, items, activity));
		}
	}

	/**
	 * Maps -1 and 0 to 7 to their own listener classes. Any other index falls to
	 * SourceOpenListener8, which with the cap of nine only index 8 reaches.
	 */
	private View.OnClickListener listener(int index, Intent intent, List items, BaseActivity activity) {
		switch (index) {
		case -1:
			return new SourceOpenListener0B(this, intent, items, activity);
		case 0:
			return new SourceOpenListener0(this, intent, items, activity);
		case 1:
			return new SourceOpenListener1(this, intent, items, activity);
		case 2:
			return new SourceOpenListener2(this, intent, items, activity);
		case 3:
			return new SourceOpenListener3(this, intent, items, activity);
		case 4:
			return new SourceOpenListener4(this, intent, items, activity);
		case 5:
			return new SourceOpenListener5(this, intent, items, activity);
		case 6:
			return new SourceOpenListener6(this, intent, items, activity);
		case 7:
			return new SourceOpenListener7(this, intent, items, activity);
		default:
			return new SourceOpenListener8(this, intent, items, activity);
		}
	}
}
