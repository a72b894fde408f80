/*
 * Sets up the address management screen by hooking the add button to AddReceiverClickListener and
 * giving the list a new ReceiverListAdapter.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

/**
 * 初始化列表显示. ||
 */
public final class InitReceiverMgtTask implements Runnable {

	/**
	 * Read by AddReceiverClickListener through its parent reference.
	 */
	final WeShopReceiverAddressMgtView view;
	
	public InitReceiverMgtTask(WeShopReceiverAddressMgtView mgtView) {
	    view = mgtView;
	}

	/**
	 * 界面按钮初始化. ||
	 */
	@Override
	public void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddReceiverClickListener(this));
        
        ReceiverListAdapter adapter = new ReceiverListAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
        WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
	}
}
