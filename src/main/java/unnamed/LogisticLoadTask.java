/*
 * Fetches tracking data for the selected item on a worker thread by passing its actionParam to
 * ApiClient. It then dismisses the view's progress dialog and posts a LogisticResultUpdater to the
 * UI handler. On any exception the dialog is still dismissed, but nothing is posted.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopLogisticView;

/**
 * 加载物流信息
 */
final class LogisticLoadTask implements Runnable {
    final LogisticItemClickListener owner;

    LogisticLoadTask(LogisticItemClickListener logisticItemClickListener) {
        owner = logisticItemClickListener;
    }

    @Override
    public final void run() {
        try {
            LogisticResult logisticResult = ApiClient.requestLogistic(WeShopLogisticView.getActivity(owner.logisticView), owner.selectedItem.actionParam);

            WeShopLogisticView.getProgressDialog(owner.logisticView).dismiss();
            WeShopLogisticView.getUiHandler(owner.logisticView).post(new LogisticResultUpdater(this, logisticResult));
        } catch (Exception e) {
            WeShopLogisticView.getProgressDialog(owner.logisticView).dismiss();
            e.printStackTrace();
        }
    }
}
