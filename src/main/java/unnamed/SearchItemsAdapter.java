/*
 * Shows found products in shop_search_item rows with title, formatted price and the first picture
 * at 64 dp. It copies the initial list, so setItems can append later pages without touching the
 * caller's list. Each bind sets a new click listener that dispatches the product's action.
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
import cn.zhui.client2766255.view.WeShopShopHomeView;

/** The products that a shop search found: picture, title and price; a tap opens the product. */
public final class SearchItemsAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<ProductItem> items;

	public SearchItemsAdapter(WeShopShopHomeView view, BaseActivity activity, ArrayList<ProductItem> items) {
		this.activity = activity;
		// Copied, so appending pages never changes the list the caller passed in.
		this.items = new ArrayList<ProductItem>(items);
	}

	/** Adds the products of the next page. */
	public void setItems(ArrayList<ProductItem> more) {
		// This only appends. The owner must call notifyDataSetChanged afterwards for the new rows
		// to show.
		items.addAll(more);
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
		// Ids are positions, which stay valid here because pages are only appended.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductItem item = items.get(position);
		// Every field is set on every bind. A null price leaves the price text empty rather than
		// keeping a recycled row's old price.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.shop_search_item, parent, false);
		((TextView) row.findViewById(R.id.search_item_title)).setText(item.title);
		((TextView) row.findViewById(R.id.search_item_price)).setText(item.price == null ? "" : item.price.format());
		// For example, at density 1.5 this is about 96 px, used for both the image URL and the
		// loader.
		int size = DensityUtil.dipToPx(activity, 64);
		// A product with no pictures gets an empty URL instead of indexing into an empty list.
		activity.imageLoader.loadImage(activity, item.imageUrls.isEmpty() ? "" : ApiClient.buildImageUrl(activity,
				item.imageUrls.get(0), size, size), (ImageView) row.findViewById(R.id.search_item_image),
				activity.defaultImage, size, size, null, 0);
		// Set anew on each bind, so a recycled row opens the product now at its position.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActionDispatcher.dispatch(activity, item.action, null);
			}
		});
		return row;
	}
}
