/*
 * Saves the detail view's ReceiverInfo through ApiClient off the UI thread, first forcing it to be
 * the default address. Success finishes the screen with result 10003, which
 * ReceiverMgtResultHandler answers by reloading its list. Failure posts ShowSaveErrorTask to the
 * view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;

final class SaveReceiverTask implements Runnable {
	
    final SaveReceiverClickListener parent;
    
    SaveReceiverTask(SaveReceiverClickListener listener) {
        parent = listener;
    }

    @Override
	public void run() {
		WeShopReceiverAddressDetailView.getReceiverInfo(parent.view).isDefault = true;
		try {
		    PageResult result = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(parent.view), WeShopReceiverAddressDetailView.getReceiverInfo(parent.view));
		    if (!result.success) {
		        WeShopReceiverAddressDetailView.getHandler(parent.view).post(new ShowSaveErrorTask(this, result));
		    }
		    else {
		    	Intent intent = new Intent();
		        WeShopReceiverAddressDetailView.getActivity(parent.view).setResult(10003, intent);
		        WeShopReceiverAddressDetailView.getActivity(parent.view).finish();
		    }
		    // The dialog is dismissed on both outcomes, and also in the catch when the request
		    // throws.
		    WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
		}
		catch (Exception e) {
			WeShopReceiverAddressDetailView.getProgressDialog(parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
