/*
 * Shows each fan's avatar as a square ImageView 40 dp wide. The image loader is asked for a
 * picture scaled to that size and shows the activity's default image meanwhile. Only the activity
 * is kept from the page view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopDetailPageView;

/** The pictures of the users who keep a product among their favourites. */
public final class PictureAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<ItemInfo.Fan> items;

	public PictureAdapter(WeShopDetailPageView pageView, ArrayList<ItemInfo.Fan> items) {
		this.activity = WeShopDetailPageView.getContext(pageView);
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
		// Ids are the fans' own ids, unlike the position ids of the other adapters here.
		return items.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Computed on each bind. For example, at density 2 it is about 80 px, and that size is
		// used for the cell, the image URL and the loader.
		int size = DensityUtil.dipToPx(activity, 40);
		ImageView picture = convertView != null ? (ImageView) convertView : new ImageView(activity);
		// Params are set on recycled views too, so every cell stays square.
		picture.setLayoutParams(new AbsListView.LayoutParams(size, size));
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, items.get(position).avatarUrl, size, size),
				picture, activity.defaultImage, size, size, null, 0);
		return picture;
	}
}
