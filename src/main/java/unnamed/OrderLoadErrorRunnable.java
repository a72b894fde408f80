/*
 * OrderLoadTask posts this when loading throws, so the exception's message appears in a dialog on
 * the UI thread.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {
	
	private Exception error;
	private OrderLoadTask task;
	
	OrderLoadErrorRunnable(OrderLoadTask loadTask, Exception e) {
		task = loadTask;
		error = e;
	}

	@Override
	public final void run() {
		WeShopMyOrderView.showMessageDialog(task.orderView, WeShopMyOrderView.getActivity(task.orderView), error.getMessage());
	}

}
