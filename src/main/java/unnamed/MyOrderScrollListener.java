/*
 * Requests the next page of orders when the list is scrolled to its end. onScroll acts only when
 * curCount exceeds listCount and curPage plus listCount reaches curCount. It also needs curPage to
 * differ from the last position handled. If pages remain and no load is running, it advances the
 * page, shows the loading view and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import cn.zhui.client2766255.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollListener {

    private WeShopMyOrderView view;

    public MyOrderScrollListener(WeShopMyOrderView weshopMyorderView) {
        view = weshopMyorderView;
    }

    @Override
    public final void onScroll(int curPage, int listCount, int curCount) {
        if (listCount < curCount) {
            // With curPage 10, listCount 5 and curCount 15 this fires once; storing 10 as the last
            // position stops repeat requests while the list rests there.
            if (curPage + listCount == curCount && curPage != WeShopMyOrderView.getLastPosition(view)) {
                WeShopMyOrderView.setLastPosition(view, curPage);
                if (WeShopMyOrderView.getPageIndex(view) < WeShopMyOrderView.getPageCount(view) && !WeShopMyOrderView.isLoading(view)) {
                    WeShopMyOrderView.advancePage(view);
                    WeShopMyOrderView.getLoadingView(view).setVisibility(View.VISIBLE);
                    new Thread(WeShopMyOrderView.getLoadTask(view)).start();
                }
            }
        }
    }
}
