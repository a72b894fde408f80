/*
 * Shows the message of a failed ApiClient save on the add view; SubmitReceiverTask posts it
 * through the view's handler in modify mode.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

final class ShowLocalResultTask implements Runnable {

	private PageResult result;
    private SubmitReceiverTask task;
    
    ShowLocalResultTask(SubmitReceiverTask submitTask, PageResult pageResult) {
        this.task = submitTask;
        this.result = pageResult;
    }

    @Override
	public final void run() {
        // PageResult carries its message directly, unlike HttpResult.
        WeShopReceiverAddressAddView.showMessage(task.parent.addView, WeShopReceiverAddressAddView.
        		getActivity(task.parent.addView), this.result.message);
    }
}
