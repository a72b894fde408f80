/*
 * Returns the tapped address to whatever started the management screen. The row's ReceiverInfo
 * goes back as the "ReceiverInfo" extra with result 10002, and the screen finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverSelectClickListener implements View.OnClickListener {
	
	private ReceiverListAdapter adapter;
	
	/**
	 * 位置信息. ||
	 */
	private int position;
	
	ReceiverSelectClickListener(ReceiverListAdapter listAdapter, int rowPosition) {
		adapter = listAdapter;
		position = rowPosition;
	}

	/**
	 * 选择了快递地址. ||
	 */
	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).show();
		Intent intent = new Intent();
		// position indexes the receiver list as it was when the row was bound.
		intent.putExtra("ReceiverInfo", (Serializable)(WeShopReceiverAddressMgtView.getReceiverList(adapter.mgtView).receivers.get(position)));
		adapter.activity.setResult(10002, intent);
		adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(adapter.mgtView).dismiss();
	}
}
