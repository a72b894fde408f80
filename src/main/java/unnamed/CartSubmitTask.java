/*
 * Submits the cart as an order on a worker thread. It appends each non-empty seller comment to the
 * cart view's comment string, builds the submit URL from the cart id, comments, order tids,
 * receiver id and order identity, and sends the request. On success it sets result code 10009 on
 * the activity and opens either the pay activity with the returned tids or a finish screen. On
 * failure it posts CartSubmitResultRunnable to the handler. The progress dialog is dismissed on
 * every path, including an exception.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.WeShopPayActivity;
import cn.zhui.client2766255.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class CartSubmitTask implements Runnable {
	
	final CheckoutRunnable checkout;
	
	CartSubmitTask(CheckoutRunnable checkoutRunnable) {
		checkout = checkoutRunnable;
	}
	
	@Override
	public final void run() {
		try {
			for(int i=0;i < checkout.clickListener.cartView.sellerComments.size();i++){
				// Empty comments are skipped, so only shops with text get a parameter. For
				// example, shop 12 with the comment "fast" adds "&sellerComment_12=fast".
				if(!checkout.clickListener.cartView.sellerComments.get(i).comment.equals(""))
					WeShopOrderCartView.appendSellerComment(checkout.clickListener.cartView,
							"&sellerComment_" + checkout.clickListener.cartView.sellerComments.get(i).shopId + "=" + URLEncoder.encode(checkout.clickListener.cartView.sellerComments.get(i).comment));
			}
			
			BaseActivity activity = WeShopOrderCartView.getActivity(checkout.clickListener.cartView);
			String cartID = WeShopOrderCartView.getCartId(checkout.clickListener.cartView);
			String commentStr = WeShopOrderCartView.getSellerComment(checkout.clickListener.cartView);
			String shorderTID = WeShopOrderCartView.getOrderTids(checkout.clickListener.cartView);
			long receiverId = WeShopOrderCartView.getReceiverId(checkout.clickListener.cartView);
			String ORDERIdentity = WeShopOrderCartView.getCartInfo(checkout.clickListener.cartView).orderIdentity;
			// Each comment is URL-encoded on its own, so the strings keep their "&" and "="
			// separators.
			String OrderCartSubmitUrl = ApiConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit."
					+ ApiConfig.extension + "?CartID=" + cartID + commentStr + shorderTID
					+ "&ReceiverId=" + receiverId + "&OrderIdentity=" + ORDERIdentity + ApiConfig.getCommonParams(activity);

			// This is a blocking request, which is why the task runs off the UI thread.
			SubmitResult submitResult = new SubmitResult(HttpClient.request(activity, OrderCartSubmitUrl, 0, true, false));
			
			// The dialog is dismissed before the branch, so neither the next screen nor the error
			// dialog opens on top of it.
			WeShopOrderCartView.getProgressDialog(checkout.clickListener.cartView).dismiss();
			if(submitResult.status.success){
				Intent resultIntent = new Intent();
				// Result code 10009 goes back to whatever started this activity once it finishes.
				// The intent carries no extras.
				WeShopOrderCartView.getActivity(checkout.clickListener.cartView).setResult(10009, resultIntent);
				
				Intent itemDetailCallback;
				// Orders that still need payment go to the pay activity with the returned tids.
				// The others go to a finish screen that carries the buyok flag and the seller id.
				if(submitResult.needPay){
					itemDetailCallback = new Intent(WeShopOrderCartView.getActivity(checkout.clickListener.cartView), WeShopPayActivity.class);
					itemDetailCallback.putExtra("TIDs", submitResult.tids);
					WeShopOrderCartView.getActivity(checkout.clickListener.cartView).startActivityForResult(itemDetailCallback, 60234);
				}else{
					itemDetailCallback = new Intent(WeShopOrderCartView.getActivity(checkout.clickListener.cartView), BaseActivity.class);
					ActionItem2 oActionItem2 = new ActionItem2();
					oActionItem2.actionType = ActionDispatcher.TYPE_FINISH;
					itemDetailCallback.putExtra("buyok", true);
					itemDetailCallback.putExtra("SellerID", submitResult.sellerId);
					itemDetailCallback.putExtra("ActionItem", oActionItem2);
					WeShopOrderCartView.getActivity(checkout.clickListener.cartView).startActivityForResult(itemDetailCallback, 60234);
				}
			}else{
				(WeShopOrderCartView.getHandler(checkout.clickListener.cartView)).post(new CartSubmitResultRunnable(this, submitResult));
			}
		} catch (Exception e) {
			WeShopOrderCartView.getProgressDialog(checkout.clickListener.cartView).dismiss();
			e.printStackTrace();
		}
	}
}
