/*
 * Shows a list of GalleryItem objects as card rows: each row reuses or inflates the card layout,
 * sets the item's title and loads its picture at the screen's width and half that height.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListView;

/** The pictures of a list, one card a row: the picture across the width and its title. */
public final class CardAdapter extends BaseAdapter {
	/**
	 * Every element must be a GalleryItem, since getView casts it.
	 */
	public ArrayList items;
	private final BaseActivity activity;

	public CardAdapter(CListView view, BaseActivity activity, int option, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Inflated without a parent, then reused whenever the list passes the row back.
			view = View.inflate(activity, R.layout.list_card, null);
		}
		GalleryItem item = (GalleryItem) items.get(position);
		((TextView) view.findViewById(R.id.row_title)).setText(item.title);
		// A 2:1 card, e.g. a 720 px wide screen requests and shows the picture at 720 by 360.
		int width = activity.screenWidth;
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, width, width / 2),
				(ImageView) view.findViewById(R.id.row_image), activity.defaultImage, width, width / 2, null, 0);
		return view;
	}
}
