/*
 * Shows a list's rows with title, summary and an optional picture, reusing the passed-in row view
 * and looking its views up again on each bind.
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

/** The rows of a list: picture (not in the text list, view type 6), title and summary. */
public final class ListItemAdapter extends BaseAdapter {
	public ArrayList items;
	private final BaseActivity activity;
	private final int option;

	public ListItemAdapter(CListView view, BaseActivity activity, int option, ArrayList items) {
		this.activity = activity;
		this.option = option;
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
			view = View.inflate(activity, R.layout.list_row, null);
		}
		// Every element of items must be a ListItem, or this cast throws ClassCastException.
		ListItem item = (ListItem) items.get(position);
		((TextView) view.findViewById(R.id.row_title)).setText(item.title);
		((TextView) view.findViewById(R.id.row_summary)).setText(item.summary);
		ImageView image = (ImageView) view.findViewById(R.id.row_image);
		// Option 6 hides the picture on every row; otherwise a row hides it only when its image
		// url is empty.
		image.setVisibility(option == 6 || item.imageUrl.equals("") ? View.GONE : View.VISIBLE);
		// The picture size is 64 dp in pixels, for example 128 px at density 2, and the server is
		// asked for a picture of that size.
		int size = DensityUtil.dipToPx(activity, 64);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size, size),
				image, activity.defaultImage, size, size, null, 0);
		return view;
	}
}
