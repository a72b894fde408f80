/*
 * Fetches one page of 20 orders for the current page index on a worker thread and stores the
 * response in the order view. The loading flag is set first. On a server failure or an exception,
 * the flag is cleared here and a dialog runnable is posted to the handler. On success,
 * onOrdersLoaded continues and the flag stays set here.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable {
	
	final WeShopMyOrderView orderView;
	
	public OrderLoadTask(WeShopMyOrderView oView){
		orderView = oView;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.setLoading(orderView, true);
		try {
			WeShopMyOrderView.setOrderResult(orderView, ApiClient.getOrderList(WeShopMyOrderView.getActivity(orderView),
					WeShopMyOrderView.getActivity(orderView).actionItem.actionParam, 20, WeShopMyOrderView.getPageIndex(orderView)));
			
			if(!WeShopMyOrderView.getOrderResult(orderView).status.success){
				WeShopMyOrderView.setLoading(orderView, false);
				WeShopMyOrderView.getHandler(orderView).post(new OrderLoadSuccessRunnable(this));
			}else{
				WeShopMyOrderView.onOrdersLoaded(orderView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMyOrderView.setLoading(orderView, false);
			WeShopMyOrderView.getHandler(orderView).post(new OrderLoadErrorRunnable(this, e));
		}
	}
}
