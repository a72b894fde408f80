/*
 * Requests freight on a worker thread for the cart going to the newly picked receiver's city. It
 * builds the calculator URL from the cart id, the receiver's city id and the stored receiver id.
 * It posts the parsed FreightResult to the cart view's handler, so FreightResultRunnable updates
 * the UI. An exception is only logged, and the prices stay as they were.
 */
package unnamed;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopOrderCartView;

final class FreightCalcTask implements Runnable {
	
	final AddressResultListener owner;
	private ReceiverInfo receiverInfo;
	
	FreightCalcTask(AddressResultListener addrListener, ReceiverInfo addrResult) {
		owner = addrListener;
		receiverInfo = addrResult;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopOrderCartView.getActivity(owner.cartView);
			String cartID = WeShopOrderCartView.getCartId(owner.cartView);
			int cityID = receiverInfo.cityId;
			// The receiver id is read from the cart view and not from receiverInfo.
			// AddressResultListener sets it before starting this task, so the two refer to the
			// same receiver.
			long receiverId = WeShopOrderCartView.getReceiverId(owner.cartView);
			String OrderCartYunfeiCalculatorUrl = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator."
					+ ApiConfig.extension + "?&cartId=" + cartID + "&cityId=" + cityID + "&receiverId=" + receiverId
					+ ApiConfig.getCommonParams(activity);
			
			FreightResult freightResult = new FreightResult(HttpClient.request(activity, OrderCartYunfeiCalculatorUrl, 0, true, false));
			(WeShopOrderCartView.getHandler(owner.cartView)).post(new FreightResultRunnable(this, freightResult));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
