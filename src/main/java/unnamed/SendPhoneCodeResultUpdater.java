/*
 * Shows a message dialog on the login view when a code request fails. The text is either the
 * server's status message or the connection-failed string that SendPhoneCodeTask sets.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopLoginView;

final class SendPhoneCodeResultUpdater implements Runnable {
    private SendPhoneCodeTask task;

    private PageResult status;

    SendPhoneCodeResultUpdater(SendPhoneCodeTask sendPhoneCodeTask, PageResult pageResult) {
        task = sendPhoneCodeTask;
        status = pageResult;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessageDialog(task.owner.view, WeShopLoginView.getActivity(task.owner.view), status.message);
    }
}
