/*
 * Opens the edit screen for the address shown in the detail view, passing IsModify true, the
 * current ReceiverInfo and a modify action under request code 60234. ReceiverDetailResultHandler
 * takes a 60234 reply with result 10001 and redisplays the returned ReceiverInfo. That is the
 * reply SubmitReceiverTask gives in modify mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;

public final class ModifyReceiverClickListener implements View.OnClickListener {
	
    private WeShopReceiverAddressDetailView view;
    
    public ModifyReceiverClickListener(WeShopReceiverAddressDetailView detailView) {
        view = detailView;
    }
    
    /**
     * 进入地址修改界面.  ||
     */
    @Override
    public final void onClick(View clicked) {
        // The progress dialog shows only while the intent is built and started.
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
    	ActionItem2 actionItem2 = new ActionItem2();
    	actionItem2.actionType = ActionDispatcher.TYPE_RECEIVER_MODIFY;
    	intent.putExtra("ActionItem", actionItem2);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
    }
}
