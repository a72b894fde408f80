/*
 * Runs on the worker thread that AddressPickClickListener starts. It fetches the list of receiver
 * addresses and opens BaseActivity with a receivers action so the user can pick one, using request
 * code 60234, which AddressResultListener checks for. The progress dialog that the click showed is
 * dismissed whether the fetch succeeds or throws.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopOrderCartView;

final class AddressFetchTask implements Runnable {
	
	private AddressPickClickListener task;
	
	AddressFetchTask(AddressPickClickListener addrPickClickListener) {
		task = addrPickClickListener;
	}
	
	@Override
	public final void run() {
		try {
			// This is a blocking network call, which is why the work runs on its own thread and
			// not in the click handler.
			AddressInfo oAddressInfo = ApiClient.getReceiverList((Context) WeShopOrderCartView.getActivity(task.cartView));
			Intent intent = new Intent(WeShopOrderCartView.getActivity(task.cartView), BaseActivity.class);
			ActionItem2 oActionItem2 = new ActionItem2();
			oActionItem2.actionType = ActionDispatcher.TYPE_RECEIVERS;
			intent.putExtra("ReceiverInfo", oAddressInfo);
			intent.putExtra("ActionItem", oActionItem2);
			WeShopOrderCartView.getActivity(task.cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(task.cartView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderCartView.getProgressDialog(task.cartView).dismiss();
		}
	}
}
