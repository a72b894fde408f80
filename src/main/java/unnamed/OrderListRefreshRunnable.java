/*
 * The UI-thread step after an order page loads. It hides the loading view and appends the page's
 * orders to the view's order list. On the first page it creates the adapter and sets it on the
 * list view; on later pages it points the existing adapter at the list and refreshes it. The
 * loading flag is cleared at the end in every case.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListRefreshRunnable implements Runnable {
	
	private WeShopMyOrderView orderView;
	
	public OrderListRefreshRunnable(WeShopMyOrderView oView){
		orderView = oView;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.GONE);
		// For an empty page, nothing is appended or rebound, but the loading flag is still cleared
		// below.
		if(WeShopMyOrderView.getOrderResult(orderView).orders.size() > 0){
			
			for(OrderGroup data : WeShopMyOrderView.getOrderResult(orderView).orders){
				WeShopMyOrderView.getOrderList(orderView).add(data);
			}
			
			// Later pages reuse the existing adapter, the first page creates it
			if(WeShopMyOrderView.getPageIndex(orderView) > 1){
				WeShopMyOrderView.getAdapter(orderView).orders = WeShopMyOrderView.getOrderList(orderView);
				WeShopMyOrderView.getAdapter(orderView).notifyDataSetChanged();
			}else{
				WeShopMyOrderView.setAdapter(orderView,
						new OrderListAdapter(orderView, WeShopMyOrderView.getActivity(orderView),
								WeShopMyOrderView.getListConfig(orderView), WeShopMyOrderView.getOrderList(orderView)));
				WeShopMyOrderView.getListView(orderView).setAdapter(WeShopMyOrderView.getAdapter(orderView));
			}
		}
		WeShopMyOrderView.setLoading(orderView, false);
	}	
}
