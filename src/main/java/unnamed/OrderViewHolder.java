/*
 * Holds the eight views of one order row, so OrderListAdapter can rebind a recycled row without
 * looking them up again. The order view argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.view.WeShopMyOrderView;

public final class OrderViewHolder {
	
	TextView titleView;
	ImageView iconView;
	TextView shopNameView;
	TextView priceView;
	TextView statusView;
	TextView countView;
	TextView linkView1;
	TextView linkView2;
	
	OrderViewHolder(WeShopMyOrderView oView) {
	}
}
