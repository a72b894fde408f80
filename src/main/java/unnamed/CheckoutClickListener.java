/*
 * Starts checkout only when a receiver id is set. Otherwise it shows a dialog asking the user to
 * fill in a receiver address. The CheckoutRunnable is posted after the progress dialog is shown,
 * and CartSubmitTask later dismisses that dialog through this listener's cartView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopOrderCartView;

public final class CheckoutClickListener implements View.OnClickListener {
	
	final WeShopOrderCartView cartView;
	
	public CheckoutClickListener(WeShopOrderCartView cView){
		cartView = cView;
	}

	@Override
	public final void onClick(View view) {
		// A receiver id of zero means no receiver has been chosen yet.
		if(WeShopOrderCartView.getReceiverId(cartView) != 0){
			
			WeShopOrderCartView.getProgressDialog(cartView).show();
			
			WeShopOrderCartView.getHandler(cartView).post(new CheckoutRunnable(this));
		}else{
			WeShopOrderCartView.showMessageDialog(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
		}
	}
}
