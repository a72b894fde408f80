/*
 * Opens the add-receiver screen when the address management view's add button is pressed. It
 * starts BaseActivity with an add action under request code 60234. The reply to that request is
 * handled elsewhere; for example, ReceiverMgtResultHandler reloads the list on result 10003.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

/**
 * 表单界面上添加按钮的监听. ||
 */
final class AddReceiverClickListener implements View.OnClickListener {
	
    /**
     * The task that wired this listener; only its view field is read.
     */
    private InitReceiverMgtTask parent;
    
    AddReceiverClickListener(InitReceiverMgtTask initTask) {
        parent = initTask;
    }

    /**
     * 点击添加快递地址. ||
     */
    @Override
	public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(parent.view).show();
		Intent intent = new Intent(WeShopReceiverAddressMgtView.
				getActivity(parent.view), BaseActivity.class);
		
		ActionItem2 actionItem2 = new ActionItem2();
    	actionItem2.actionType = ActionDispatcher.TYPE_RECEIVER_ADD;
    	intent.putExtra("IsModify", false);
		intent.putExtra("IsFirst", false);
		intent.putExtra("ActionItem", actionItem2);
		WeShopReceiverAddressMgtView.getActivity(parent.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(parent.view).dismiss();
    }
}
