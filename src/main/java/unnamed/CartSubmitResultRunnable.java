/*
 * CartSubmitTask posts this to the cart view's handler when the server rejects the order. The
 * rejection message is then shown in a dialog on the UI thread and not from the worker thread.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopOrderCartView;

final class CartSubmitResultRunnable implements Runnable {
	
	private SubmitResult result;
	private CartSubmitTask task;
		
	CartSubmitResultRunnable(CartSubmitTask cartSubmitTask, SubmitResult submitResult) {
		task = cartSubmitTask;
		result = submitResult;
	}
	
	@Override
	public final void run() {
		WeShopOrderCartView.showMessageDialog(task.checkout.clickListener.cartView,
				WeShopOrderCartView.getActivity(task.checkout.clickListener.cartView), result.status.message);
	}
}
