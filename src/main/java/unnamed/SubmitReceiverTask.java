/*
 * Sends the add view's ReceiverInfo on a worker thread, choosing the request by mode. In modify
 * mode, it saves through ApiClient and, on success, finishes with result 10001 and the updated
 * info. Otherwise, it builds an add request URL and sends it with HttpClient; on success it stores
 * the new id and finishes with result 10003. Failures post a message task to the view's handler,
 * and the progress dialog is dismissed in every outcome.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SubmitReceiverTask implements Runnable {
	
    final ReceiverAddSubmitListener parent;
    
    SubmitReceiverTask(ReceiverAddSubmitListener listener) {
        parent = listener;
    }

    @Override
	public void run() {
		try {
			
			if (WeShopReceiverAddressAddView.isModify(parent.addView)) {
				
			    PageResult result = ApiClient.saveReceiver(WeShopReceiverAddressAddView.getActivity(parent.addView),
			    		WeShopReceiverAddressAddView.getReceiverInfo(parent.addView));
			    // Result 10001 with a ReceiverInfo extra is the reply ReceiverDetailResultHandler
			    // reads.
			    if (result.success) {
			    	Intent intent = new Intent();
			        intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(parent.addView));
			        WeShopReceiverAddressAddView.getActivity(parent.addView).setResult(10001, intent);
			        WeShopReceiverAddressAddView.getActivity(parent.addView).finish();
			    }
			    else {
			        WeShopReceiverAddressAddView.getHandler(parent.addView).post(new ShowLocalResultTask(this, result));
			    }
			}
			else {
				final BaseActivity baseActivity = WeShopReceiverAddressAddView.getActivity(parent.addView);
				final ReceiverInfo modifyInfo = WeShopReceiverAddressAddView.getReceiverInfo(parent.addView);
				// Free-text fields are URL-encoded, while ids and flags are appended as they are;
				// for example, ids 1, 2 and 3 give "?Province=1&City=2&District=3&postCode=...".
				final String url = ApiConfig.getBaseUrl(baseActivity, "") + "/weshop/user/WsReceiverAdd." + 
						ApiConfig.extension +	
			          "?Province=" + modifyInfo.provinceId +
			          "&City=" + modifyInfo.cityId +
			          "&District=" + modifyInfo.districtId +
			          "&postCode=" + URLEncoder.encode(modifyInfo.postCode) +
			          "&address=" + URLEncoder.encode(modifyInfo.address) +
			          "&receiverName=" + URLEncoder.encode(modifyInfo.receiverName) +
			          "&mobileNumber=" + URLEncoder.encode(modifyInfo.mobileNumber) +
			          "&areaCode=" + modifyInfo.areaCode +
			          "&phoneNumber=" + modifyInfo.phoneNumber +
			          "&phoneExt=" + modifyInfo.phoneExt +
			          "&IsDefault=" + modifyInfo.isDefault +
			          ApiConfig.getCommonParams(baseActivity);
        
			    final HttpResult httpResult = new HttpResult(HttpClient.request(baseActivity, url, 0, true, false));
			    if (httpResult.status.success) {
			        Intent intent = new Intent();
			        // The id from the reply is copied in before the info is returned, so the
			        // caller receives it.
			        WeShopReceiverAddressAddView.getReceiverInfo(parent.addView).id = httpResult.id;
			        intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(parent.addView));
			        WeShopReceiverAddressAddView.getActivity(parent.addView).setResult(10003, intent);
			        WeShopReceiverAddressAddView.getActivity(parent.addView).finish();
			    }
			    else {
			    	WeShopReceiverAddressAddView.getHandler(parent.addView).post(new ShowHttpResultTask(this, httpResult));
			    }
			}
			// Reached after either branch finishes; an exception skips to the catch, which also
			// dismisses the dialog.
			parent.addView.progressDialog.dismiss();
		}
		catch (Exception e) {
			parent.addView.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
