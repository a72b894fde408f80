/*
 * Lays out friends' posts in one shared row layout, with each item's type deciding which parts
 * show: the photo strip for types 2 and 4, the picture grid for 3, and the comment count for 4.
 * Every getView call looks its views up again and resets their visibility, so recycled rows need
 * no cleanup. Pictures load as squares of 80 dp through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutImageView;
import cn.zhui.client2766255.component.RoundImageView;
import cn.zhui.client2766255.view.WeShopFriendDynamicView;

/** The friends' posts, each in the rows of its kind: text, a photo, a grid, or a full post. */
public final class DynamicAdapter extends BaseAdapter {
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	/**
	 * Starts empty; every count and every row is read from this list.
	 */
	public List<DynamicResult.Item> items = new ArrayList<DynamicResult.Item>();

	public DynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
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
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Clamps the type to 1..4, then shifts it to 0..3 to match the four view types: type 0
		// gives 0, type 2 gives 1, type 7 gives 3.
		return Math.max(1, Math.min(4, items.get(position).type)) - 1;
	}

	/**
	 * Both sides are 80 dp in pixels, e.g. 160 px at density 2.0 (80 × 2 + 0.5, truncated). The
	 * same size goes into the image URL and the loader, with the activity's default picture shown
	 * meanwhile.
	 */
	private void image(String url, ImageView target) {
		int size = DensityUtil.dipToPx(activity, 80);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, url, size, size), target,
				activity.defaultImage, size, size, null, 0);
	}

	/** The holder of a row of the kind, with the views of its kind. */
	private Object holder(int type, View row) {
		// Every kind gets these five common views. Types 2 and 4 also get the picture strip and
		// the first photo, type 3 gets the grid, and type 4 gets the comment text.
		RoundImageView avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
		TextView name = (TextView) row.findViewById(R.id.dynamic_name);
		TextView time = (TextView) row.findViewById(R.id.dynamic_time);
		TextView content = (TextView) row.findViewById(R.id.dynamic_content);
		TextView praise = (TextView) row.findViewById(R.id.dynamic_praise);
		LinearLayout pictures = (LinearLayout) row.findViewById(R.id.dynamic_pictures);
		ImageView photo = (ImageView) row.findViewById(R.id.dynamic_photo1);
		switch (type) {
		case 2:
			FriendDynamicPhotoHolder photos = new FriendDynamicPhotoHolder(view);
			photos.avatarView = avatar;
			photos.nameView = name;
			photos.timeView = time;
			photos.contentView = content;
			photos.praiseView = praise;
			photos.picturesLayout = pictures;
			photos.photoView1 = photo;
			return photos;
		case 3:
			FriendDynamicGridHolder grid = new FriendDynamicGridHolder(view);
			grid.avatarView = avatar;
			grid.nameView = name;
			grid.timeView = time;
			grid.contentView = content;
			grid.praiseView = praise;
			grid.pictureGrid = (LayoutImageView) row.findViewById(R.id.dynamic_grid);
			return grid;
		case 4:
			FriendDynamicFullHolder full = new FriendDynamicFullHolder(view);
			full.avatarView = avatar;
			full.nameView = name;
			full.timeView = time;
			full.contentView = content;
			full.praiseView = praise;
			full.commentView = (TextView) row.findViewById(R.id.dynamic_comments);
			full.picturesLayout = pictures;
			full.photoView1 = photo;
			return full;
		// Type 1, and any type outside 2 to 4, gets the text-only holder.
		default:
			FriendDynamicTextHolder text = new FriendDynamicTextHolder(view);
			text.avatarView = avatar;
			text.nameView = name;
			text.timeView = time;
			text.contentView = content;
			text.praiseView = praise;
			return text;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DynamicResult.Item item = items.get(position);
		View row = convertView;
		// The holder is tagged only when a row is first inflated, so a recycled row keeps the
		// holder it was made with.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.dynamic_row, parent, false);
			row.setTag(holder(item.type, row));
		}
		((TextView) row.findViewById(R.id.dynamic_name)).setText(item.userName);
		((TextView) row.findViewById(R.id.dynamic_time)).setText(item.time);
		((TextView) row.findViewById(R.id.dynamic_content)).setText(item.content.text);
		((TextView) row.findViewById(R.id.dynamic_praise)).setText(activity.getString(R.string.dynamic_praise) + " " + item.praiseCount);
		image(item.avatarUrl, (RoundImageView) row.findViewById(R.id.dynamic_avatar));
		// There are at most three photo slots, and URLs past the third get no slot.
		ImageView[] photos = {(ImageView) row.findViewById(R.id.dynamic_photo1), (ImageView) row.findViewById(R.id.dynamic_photo2),
				(ImageView) row.findViewById(R.id.dynamic_photo3)};
		LinearLayout pictures = (LinearLayout) row.findViewById(R.id.dynamic_pictures);
		LayoutImageView grid = (LayoutImageView) row.findViewById(R.id.dynamic_grid);
		// Visibility is set both ways on every call, so a recycled row shows only the parts that
		// belong to this item's type.
		pictures.setVisibility(item.type == 2 || item.type == 4 ? View.VISIBLE : View.GONE);
		grid.setVisibility(item.type == 3 ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.dynamic_comments).setVisibility(item.type == 4 ? View.VISIBLE : View.GONE);
		((TextView) row.findViewById(R.id.dynamic_comments)).setText(activity.getString(R.string.dynamic_comments) + " " + item.commentCount);
		// && binds tighter than ||, so type 2 always uses the single image, type 4 uses it only
		// when it is set, and every other case uses the images list.
		List<String> urls = item.type == 2 || item.type == 4 && item.content.image != null
				? java.util.Collections.singletonList(item.content.image) : item.content.images;
		// Example: with two URLs, slots one and two show and slot three is hidden.
		for (int i = 0; i < photos.length; i++) {
			photos[i].setVisibility(i < urls.size() ? View.VISIBLE : View.GONE);
			if (i < urls.size()) {
				image(urls.get(i), photos[i]);
			}
		}
		// Only grid posts rebuild the grid, with one ListItem2 per image URL.
		if (item.type == 3) {
			ArrayList<ListItem2> cells = new ArrayList<ListItem2>();
			for (String url : item.content.images) {
				ListItem2 cell = new ListItem2();
				cell.url = url;
				cells.add(cell);
			}
			grid.setImageResource(activity, cells);
		}
		return row;
	}
}
