/*
 * Opens the action that the cart info's link describes when tapped. The cart info is read at tap
 * time, so a reloaded cart's link is the one used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener {
	
	private WeShopOrderCartView cartView;
	
	public CartActionClickListener(WeShopOrderCartView cView){
		cartView = cView;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(WeShopOrderCartView.getActivity(cartView),
				WeShopOrderCartView.getCartInfo(cartView).link, null);
	}
}
