/*
 * Applies a receiver returned from the address screens to the cart view. It acts only on request
 * code 60234 with result code 10002 or 10003. It fills the name and address rows and records the
 * receiver id. When the id differs from the last one, it starts FreightCalcTask on a new thread,
 * and FreightResultRunnable later writes the freight back through this listener's cart view and
 * callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.view.WeShopOrderCartView;

public final class AddressResultListener implements ActivityResultListener {
	
	final WeShopOrderCartView cartView;
	final AddressCallback callback;
	
	public AddressResultListener(WeShopOrderCartView cView, AddressCallback adrCallback){
		cartView = cView;
		callback = adrCallback;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		if ((requestCode == 60234)
				&& ((resultCode == 10002) || (resultCode == 10003))) {

			// If the extra is missing, the cart stays unchanged.
			ReceiverInfo addrResult = (ReceiverInfo) resultIntent.getSerializableExtra("ReceiverInfo");
			if (addrResult != null) {
				WeShopOrderCartView.getReceiverNameView(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getReceiverAddressView(cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getAddressHintView(cartView).setVisibility(View.GONE);
				String subTitle = WeShopOrderCartView.getActivity(cartView).getResources().getString(R.string.cart_receiver);
				// A mobile number takes precedence over a fixed phone number. If both are empty,
				// the name row keeps its earlier text.
				if(!addrResult.mobileNumber.equals(""))
					WeShopOrderCartView.getReceiverNameView(cartView).setText(subTitle + " " + addrResult.receiverName + "  " + addrResult.mobileNumber);
				else if(!addrResult.phoneNumber.equals(""))
					WeShopOrderCartView.getReceiverNameView(cartView).setText(subTitle + " " + addrResult.receiverName + "  " + addrResult.phoneNumber);
				
				WeShopOrderCartView.getReceiverAddressView(cartView).setText(addrResult.fullAddress);

				// The id is stored before the comparison below, so checkout uses the new receiver
				// even when the freight is not recalculated.
				WeShopOrderCartView.setReceiverId(cartView, (long) addrResult.id);
				// Recalculate the freight only when another receiver was picked
				if (WeShopOrderCartView.getLastReceiverId(cartView) != addrResult.id) {
					// The last id is updated before the thread starts, so a second result for the
					// same receiver does not launch a duplicate calculation.
					WeShopOrderCartView.setLastReceiverId(cartView, addrResult.id);
					new Thread(new FreightCalcTask(this, addrResult)).start();
				}
			}
		}
	}
}
