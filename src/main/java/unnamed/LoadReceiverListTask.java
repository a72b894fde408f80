/*
 * Fetches the receiver address list through ApiClient; on success with data, it stores the list in
 * the management view and shows it. A failed status shows an alert with the server's message, and
 * exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

public final class LoadReceiverListTask implements Runnable
{
	
    private WeShopReceiverAddressMgtView view;
    
    public LoadReceiverListTask(WeShopReceiverAddressMgtView mgtView) {
        view = mgtView;
    }
    
    /**
     * 加载收货地址列表.  ||
     */
    @Override
    public final void run() {
    	
    	try {
	    	final AddressInfo listInfo = ApiClient.getReceiverList(WeShopReceiverAddressMgtView.getActivity(view));
	        // On a failed status, the alert is posted with runOnUiThread, since dialogs must be
	        // built on the UI thread.
	        if (listInfo.status.success) {
	            // A successful reply without data leaves the view as it was.
	            if (listInfo.hasData) {
	            	WeShopReceiverAddressMgtView.setReceiverList(view, listInfo);
	            	WeShopReceiverAddressMgtView.showReceiverList(view);
	            }
	        }
	        else {
	        	
	        	/**
	        	 * 请求过程中出错. ||
	        	 */
	            WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(new Runnable() { public void run() {
	            (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))).setIcon(R.drawable.alert_dialog_icon)
	            .setTitle(R.string.notice)
	            .setMessage(listInfo.status.message)
	            .setNeutralButton(R.string.close, new ReceiverLoadErrorListener(LoadReceiverListTask.this))
	            .show();
	            } });
	        }
    	}
    	catch (Exception e) {
    		// Any exception, such as one from the request, is only logged, and no dialog appears.
    		e.printStackTrace();
    	}
    }
}
