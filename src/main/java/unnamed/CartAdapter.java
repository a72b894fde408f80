/*
 * Flattens the cart view's shop groups into one row list each time the adapter is asked, so
 * changes in cartGroups show at the next refresh. Each group's first line is its shop row; rows
 * with lines of their own are shop rows (type 0), rows without are product rows (type 1). A shop
 * row's note edits the seller comment at its group's index in sellerComments, so both lists must
 * keep the same order.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopOrderCartView;

/**
 * The cart's lines shop by shop: a shop's row with its freight and a note to it, then its
 * products' rows.
 */
public final class CartAdapter extends BaseAdapter implements AddressCallback {
	private final WeShopOrderCartView cartView;
	private final BaseActivity activity;

	public CartAdapter(WeShopOrderCartView cartView, BaseActivity activity) {
		this.cartView = cartView;
		this.activity = activity;
	}

	/**
	 * Rebuilt on every call, so getCount, getItem and getView each walk all the groups.
	 */
	private ArrayList<CartLine> rows() {
		ArrayList<CartLine> rows = new ArrayList<CartLine>();
		for (ArrayList<CartLine> group : cartView.cartGroups) {
			rows.addAll(group);
		}
		return rows;
	}

	@Override
	public int getCount() {
		return rows().size();
	}

	@Override
	public Object getItem(int position) {
		return rows().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// A line that has lines of its own is a shop's row (0); one with none is a product's row
		// (1).
		return rows().get(position).lines.isEmpty() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CartLine line = rows().get(position);
		if (getItemViewType(position) == 0) {
			// Shop rows are inflated fresh, never reused, so each TextWatcher goes onto a new
			// EditText and watchers do not pile up on a recycled one.
			View row = activity.getLayoutInflater().inflate(R.layout.cart_shop, parent, false);
			((TextView) row.findViewById(R.id.cart_shop_name)).setText(line.title);
			((TextView) row.findViewById(R.id.cart_freight)).setText(line.freightLabel + " " + line.freightText);
			// The group's position in cartGroups picks its comment, which requires this row to be
			// the first line of its group.
			final CartComment comment = cartView.sellerComments.get(cartView.cartGroups.indexOf(groupOf(line)));
			EditText note = (EditText) row.findViewById(R.id.cart_comment);
			note.setText(comment.comment);
			note.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Each edit writes straight into the shared comment object, so the note
					// survives when the row is scrolled away.
					comment.comment = s.toString();
				}
			});
			return row;
		}
		// Product rows reuse convertView; with two view types the list only passes back another
		// product row here.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.shop_search_item, parent, false);
		((TextView) row.findViewById(R.id.search_item_title)).setText(line.title);
		((TextView) row.findViewById(R.id.search_item_price)).setText(line.price.format() + " x" + line.count);
		// The square thumbnail's side from 64 via DensityUtil.dipToPx, both requested and shown at
		// that size.
		int size = DensityUtil.dipToPx(activity, 64);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, line.imageUrl, size, size),
				(ImageView) row.findViewById(R.id.search_item_image), activity.defaultImage, size, size, null, 0);
		return row;
	}

	private ArrayList<CartLine> groupOf(CartLine shop) {
		for (ArrayList<CartLine> group : cartView.cartGroups) {
			// Compared by identity: the group whose first line is this very row object.
			if (group.get(0) == shop) {
				return group;
			}
		}
		// Null when no group starts with the row.
		return null;
	}
}
