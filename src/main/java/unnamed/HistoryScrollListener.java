/*
 * Loads the next page of message history when the list is scrolled to its top. On every scroll
 * callback it checks that pages remain and that no load is running. If the first visible item is
 * index 0, it advances the page counter and starts the view's load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2766255.view.WeShopMessageHistroyListView;

/**
 * 消息历史列表滚动事件
 */
public final class HistoryScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView view;

    public HistoryScrollListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
        view = weShopMessageHistroyListView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (WeShopMessageHistroyListView.getCurrentPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view) && !WeShopMessageHistroyListView.isLoading(this.view)) {
            if (firstVisibleItem == 0) {
                WeShopMessageHistroyListView.advancePage(this.view);
                new Thread(WeShopMessageHistroyListView.getLoadTask(this.view)).start();
            }
        }
    }

    /**
     * Scroll-state changes are ignored; paging is driven only from onScroll.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
