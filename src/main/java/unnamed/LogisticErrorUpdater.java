/*
 * Shows the status message of a failed logistic query in a dialog. It reaches the logistic view
 * and its activity through the chain of updater, load task and click listener.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopLogisticView;

final class LogisticErrorUpdater implements Runnable {
    private LogisticResultUpdater task;

    LogisticErrorUpdater(LogisticResultUpdater logisticResultUpdater) {
        task = logisticResultUpdater;
    }

    @Override
    public final void run() {
        WeShopLogisticView.showMessageDialog(task.task.owner.logisticView, WeShopLogisticView.getActivity(task.task.owner.logisticView), task.result.status.message);
    }
}
