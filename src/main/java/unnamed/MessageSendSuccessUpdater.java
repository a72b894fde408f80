/*
 * Shows the status message of a failed send in a dialog on the history view. MessageSendTask posts
 * it to the UI handler when the server reports failure, and the typed text stays in the input.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopMessageHistroyListView;

/**
 * 发送消息失败时提示
 */
final class MessageSendSuccessUpdater implements Runnable {
    private MessageSendTask task;

    private MessageResult result;

    MessageSendSuccessUpdater(MessageSendTask messageSendTask, MessageResult messageResult) {
        task = messageSendTask;
        result = messageResult;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessageDialog(task.owner.listView, WeShopMessageHistroyListView.getActivity(task.owner.listView), result.status.message);
    }
}
