/*
 * Shows the message of a failed add request on the add view; SubmitReceiverTask posts it through
 * the view's handler.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

final class ShowHttpResultTask implements Runnable {

	private HttpResult result;
    private SubmitReceiverTask task;
    
    ShowHttpResultTask(SubmitReceiverTask submitTask, HttpResult httpResult) {
        this.task = submitTask;
        this.result = httpResult;
    }

    @Override
	public final void run() {
        // HttpResult keeps its message under status.
        WeShopReceiverAddressAddView.showMessage(task.parent.addView, WeShopReceiverAddressAddView.
        		getActivity(task.parent.addView), this.result.status.message);
    }
}
