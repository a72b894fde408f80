/*
 * Refresh callback for the detail view. It asks the hosting activity to refresh, passing the page
 * the view holds.
 */
package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

public final class WeiboRefreshListener implements RefreshCallback {

    public WeiboRefreshListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onRefresh() {
        WeiboDetailPageView.getActivity(view).refresh(WeiboDetailPageView.getPage(view));
    }

    private WeiboDetailPageView view;
}
