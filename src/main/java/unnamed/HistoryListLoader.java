/*
 * Keeps the history list view public and, on refresh, starts a new thread running a
 * MessageSendTask that is given this loader.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopMessageHistroyListView;

public class HistoryListLoader {
    public final WeShopMessageHistroyListView listView;

    public HistoryListLoader(WeShopMessageHistroyListView listView) {
        super();
        this.listView = listView;
    }

    public void refresh() {
        new Thread(new MessageSendTask(this)).start();
    }
}
