/*
 * Sends the typed message on a worker thread. It builds a WsMsgAdd request from the chat item's
 * actionParam, the URL-encoded message and the common parameters. The reply is parsed as a
 * MessageResult and goes to the UI thread as MessageSendSuccessUpdater on failure or as
 * MessageListRefresher on success. Exceptions are printed and nothing is posted.
 */
package unnamed;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * 发送消息
 */
public final class MessageSendTask implements Runnable {
    final HistoryListLoader owner;

    public MessageSendTask(HistoryListLoader historyListLoader) {
        owner = historyListLoader;
    }

    @Override
    public final void run() {
        try {
            BaseActivity context = WeShopMessageHistroyListView.getActivity(owner.listView);
            String params = WeShopMessageHistroyListView.getChatItem(owner.listView).actionParam;
            String content = WeShopMessageHistroyListView.getMessageInput(owner.listView).getMessage();
            // actionParam goes in raw after '?', so it must already be a valid query string; only
            // the message text is encoded.
            String accessUrl = ApiConfig.getBaseUrl(context, "")
                    + "/weshop/user/WsMsgAdd." + ApiConfig.extension
                    + "?" + params + "&Msg=" + URLEncoder.encode(content)
                    + ApiConfig.getCommonParams(context);

            MessageResult result = new MessageResult(HttpClient.request(context, accessUrl, 0, true, false));
            if (!result.status.success) {
                WeShopMessageHistroyListView.getUiHandler(owner.listView).post(new MessageSendSuccessUpdater(this, result));
                return;
            }

            WeShopMessageHistroyListView.getUiHandler(owner.listView).post(new MessageListRefresher(this, result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
