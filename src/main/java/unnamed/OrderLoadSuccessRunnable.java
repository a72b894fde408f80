package unnamed;

import cn.zhui.client2766255.view.WeShopMyOrderView;

/**
 * Shows the status message of a failed order list response, on the handler's thread.
 */
final class OrderLoadSuccessRunnable implements Runnable {
	
	private OrderLoadTask task;
	
	OrderLoadSuccessRunnable(OrderLoadTask loadTask) {
		task = loadTask;
	}

	@Override
	public final void run() {
		// Shows the message returned with an unsuccessful order list response
		WeShopMyOrderView.showMessageDialog(task.orderView, WeShopMyOrderView.getActivity(task.orderView),
				WeShopMyOrderView.getOrderResult(task.orderView).status.message);
	}
}
