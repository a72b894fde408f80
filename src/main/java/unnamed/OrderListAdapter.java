/*
 * Binds order groups to order_row views for the order list. Each row shows the group's title, the
 * first item's image and price, the summary, the status label and the item count, plus up to two
 * action links. The first link uses ItemTitleClickListener, the second uses ConfirmLinkTask, and a
 * tap on the row uses ItemClickListener. OrderListRefreshRunnable reassigns the orders field and
 * calls notifyDataSetChanged when later pages arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseItemAdapter {

	final WeShopMyOrderView orderView;
	BaseActivity activity;
	
	private LayoutInflater inflater;
	/**
	 * The same list is also passed to the superclass. getCount and getItem read only this field,
	 * so reassigning it changes what the list shows.
	 */
	ArrayList orders = new ArrayList();
	
	public OrderListAdapter(WeShopMyOrderView oView, BaseActivity baseActivity, ListAdapterConfig config,
			ArrayList list) {
		super(baseActivity, config, list);
		
		orderView = oView;
		activity = baseActivity;
		inflater = ((LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		orders = list;
	}


	@Override
	public final int getCount() {
		return orders.size();
	}

	@Override
	public final Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is used as the id, so ids follow list order and are not tied to a
		// particular group.
		return position;
	}

	@Override
	public final View getItemView(int position,
			View convertView, ViewGroup parent) {
		
		View itemView = convertView;
		OrderGroup oCurrentOrderGroup = (OrderGroup)orders.get(position);
		OrderViewHolder vh = null;
		// A group that is null, has a non-positive id or has no items is not bound. The
		// convertView is returned unchanged, and it can be null.
		if(oCurrentOrderGroup != null && oCurrentOrderGroup.id > 0 && oCurrentOrderGroup.items != null && oCurrentOrderGroup.items.size() > 0)
		{
			// A recycled row is reused only when it carries a holder tag. Otherwise a fresh row is
			// inflated and its views are looked up once.
			if((convertView != null) && (convertView.getTag() != null))  
				vh = (OrderViewHolder)convertView.getTag(); 
			else{
				vh = new OrderViewHolder(orderView);
				itemView = inflater.inflate(R.layout.order_row, null);
				vh.titleView = (TextView)itemView.findViewById(R.id.order_title);
				vh.iconView = (ImageView)itemView.findViewById(R.id.order_icon);
				vh.shopNameView = (TextView)itemView.findViewById(R.id.order_shop);
				vh.priceView = (TextView)itemView.findViewById(R.id.order_price);
				vh.statusView = (TextView)itemView.findViewById(R.id.order_status);
				vh.countView = (TextView)itemView.findViewById(R.id.order_count);
				vh.linkView1 = (TextView)itemView.findViewById(R.id.order_link1);
				vh.linkView2 = (TextView)itemView.findViewById(R.id.order_link2);
				itemView.setTag(vh);
			}
			
			vh.titleView.setText(oCurrentOrderGroup.title);
			activity.imageLoader.loadImage(activity,
					ApiClient.buildImageUrl(activity, oCurrentOrderGroup.items.get(0).imageUrl, 0, 0), vh.iconView, 0, 0, null, 0);
			vh.shopNameView.setText(oCurrentOrderGroup.summary);
			vh.priceView.setText(oCurrentOrderGroup.items.get(0).priceText);
			vh.statusView.setText(oCurrentOrderGroup.status.getLabel());
			// The "#" in the order_count string is replaced with the number of items in the group,
			// for example 3.
			vh.countView.setText(activity.getString(R.string.order_count).replace("#", String.valueOf(oCurrentOrderGroup.items.size())));
			
			// Visibility is set in both branches because a recycled row may still show the links
			// of an earlier group.
			if(oCurrentOrderGroup.actions != null && oCurrentOrderGroup.actions.size() > 0){
				vh.linkView1.setVisibility(View.VISIBLE);
				vh.linkView1.setText(oCurrentOrderGroup.actions.get(0).title);
				vh.linkView1.setOnClickListener(new ItemTitleClickListener(this, oCurrentOrderGroup));
			}else{
				vh.linkView1.setVisibility(View.GONE);
			}
			
			// ConfirmLinkTask is attached only when there are at least two actions, since its
			// dialog handler edits actions 0 and 1.
			if(oCurrentOrderGroup.actions != null && oCurrentOrderGroup.actions.size() >= 2){
				vh.linkView2.setVisibility(View.VISIBLE);
				vh.linkView2.setText(oCurrentOrderGroup.actions.get(1).title);
				vh.linkView2.setOnClickListener(new ConfirmLinkTask(this, oCurrentOrderGroup));
			}else{
				vh.linkView2.setVisibility(View.GONE);
			}
			
			// New listeners are created on every bind, so each one holds the group currently at
			// this position.
			itemView.setOnClickListener(new ItemClickListener(this, oCurrentOrderGroup));
		}
		return itemView;
	}
}
