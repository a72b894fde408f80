/*
 * Ends the friend dynamics view's loading state; both page loaders post it when a fetch fails so
 * the indicator does not stay up.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class RefreshRunnable implements Runnable {
    public RefreshRunnable(final WeShopFriendDynamicView pageView) {
        this.pageView = pageView;
    }

    private WeShopFriendDynamicView pageView;

    @Override
    public final void run() {
        WeShopFriendDynamicView.finishLoading(pageView);
    }
}
