/*
 * Shows products two per row: each ItemPair fills the left and right halves of a pair_row with a
 * square image, title and price, and a tap on a half dispatches that product's action through
 * PairLeftClickListener or PairRightClickListener. Both images take half the screen width less 15
 * dp. A pair with no left product yields no row, and one with no right product leaves the right
 * half invisible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopPersonalCenterView;

import java.util.ArrayList;

public final class PairAdapter extends BaseAdapter {
	
	final WeShopPersonalCenterView view;
	
	/**
	 * Replaced by the constructor and, from ResultApplier, by a fresh pair list before
	 * notifyDataSetChanged.
	 */
	ArrayList items = new ArrayList();

	BaseActivity activity;

	private LayoutInflater inflater;


	
	public PairAdapter(WeShopPersonalCenterView view, BaseActivity activity,ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int id) {
		// The position doubles as the id.
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		final ProductItem left = ((ItemPair)(this.items.get(position))).left;
		final ProductItem right = ((ItemPair)(this.items.get(position))).right;

		// Only one row layout exists here, so any recycled view carries a PairViewHolder.
		View convertView = view;
		PairViewHolder ph = null;
		if (view == null) {
			ph = new PairViewHolder(this.view);
			convertView = this.inflater.inflate(R.layout.pair_row,
					null);
			ph.leftLayout = (LinearLayout)convertView.findViewById(R.id.pair_left);
			ph.leftImage = (ImageView)convertView.findViewById(R.id.pair_left_image);
			ph.leftTitle = (TextView)convertView.findViewById(R.id.pair_left_title);
			ph.leftPrice = (TextView)convertView.findViewById(R.id.pair_left_price);
			ph.rightLayout = (LinearLayout)convertView.findViewById(R.id.pair_right);
			ph.rightImage = (ImageView)convertView.findViewById(R.id.pair_right_image);
			ph.rightTitle = (TextView)convertView.findViewById(R.id.pair_right_title);
			ph.rightPrice = (TextView)convertView.findViewById(R.id.pair_right_price);

			convertView.setTag(ph);

		} else {
			ph = (PairViewHolder) convertView.getTag();

		}

		if (left == null) {
			convertView = null;
		} else {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)ph.leftImage.getLayoutParams(); 
			// Height equals the image width so the picture is square, e.g. if getScreenWidth
			// returns 1080 and 15 dp converts to 30 px, (1080 - 30) / 2 = 525 px.
			lp.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2;
			ph.leftImage.setLayoutParams(lp);
		
			// Only the first image URL is loaded, requested at that same width and into a square
			// target of that size.
			this.activity.imageLoader.loadImage(this.activity, 
					ApiClient.buildImageUrl(this.activity, left.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2), 
					ph.leftImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2, null, 0);
			ph.leftTitle.setText(left.title);
			ph.leftPrice.setText(left.price.format());
			// Set on every bind so a recycled row's half opens the product now shown.
			ph.leftLayout.setOnClickListener(new PairLeftClickListener(this, left));
				
			if (right == null) {
				// INVISIBLE rather than GONE keeps the half's space, so a lone left product keeps
				// its width.
				ph.rightLayout.setVisibility(View.INVISIBLE);
			} else {
				// Set back explicitly because a recycled row may have had its right half hidden.
				ph.rightLayout.setVisibility(View.VISIBLE);
				
				LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams)ph.rightImage.getLayoutParams(); 
				lp2.height = (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2;
				ph.rightImage.setLayoutParams(lp2);
			
				this.activity.imageLoader.loadImage(this.activity, 
						ApiClient.buildImageUrl(this.activity, right.imageUrls.get(0), (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2), 
						ph.rightImage, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2, (WeShopPersonalCenterView.getScreenWidth(this.view) - DensityUtil.dipToPx(this.activity, 15.0F))/2, null, 0);
				ph.rightTitle.setText(right.title);
				ph.rightPrice.setText(right.price.format());
				ph.rightLayout.setOnClickListener(new PairRightClickListener(this, right));
			}
			}
		return convertView;
	}
}
