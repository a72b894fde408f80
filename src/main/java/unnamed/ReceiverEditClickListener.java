/*
 * Opens the detail screen for one row of the address list. It passes that row's ReceiverInfo with
 * a detail action under request code 60234. ReceiverMgtResultHandler can then refresh the list
 * when the reply carries result 10003.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 已选列表修改按钮的监听. ||
 */
final class ReceiverEditClickListener implements View.OnClickListener {
	
	private ReceiverListAdapter adapter;
	
	/**
	 * 位置信息. ||
	 */
	private int position;
	
	ReceiverEditClickListener(ReceiverListAdapter listAdapter, int rowPosition) {
		adapter = listAdapter;
		position = rowPosition;
	}

	/**
	 * 修改快递信息. ||
	 */
	@Override
	public void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).show();
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		// position was captured at bind time and indexes the view's current receivers list.
		intent.putExtra("ReceiverInfo", (Serializable)(WeShopReceiverAddressMgtView.getReceiverList(adapter.mgtView).receivers.
				get(position)));
		ActionItem2 actionItem2 = new ActionItem2();
		actionItem2.actionType = ActionDispatcher.TYPE_RECEIVER_DETAIL;
		intent.putExtra("ActionItem", actionItem2);
		adapter.activity.startActivityForResult(intent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).dismiss();
	}
}
