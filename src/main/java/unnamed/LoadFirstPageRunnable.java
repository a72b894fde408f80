/*
 * Runs off the UI thread to fetch page 1 of the dynamics, 20 per page, stores the paging state on
 * the view and posts ApplyFirstPageRunnable to the view's handler two seconds later to replace the
 * shown list. A failed status or an exception posts RefreshRunnable instead, so loading ends
 * either way.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class LoadFirstPageRunnable implements Runnable {
    public LoadFirstPageRunnable(final WeShopFriendDynamicView pageView) {
        this.pageView = pageView;
    }

    final WeShopFriendDynamicView pageView;

    @Override
    public final void run() {
        try {
            final DynamicResult result = ApiClient.fetchDynamics(
                    WeShopFriendDynamicView.getContext(this.pageView), 1, 20);

            if (result.status.success) {
                WeShopFriendDynamicView.setPage(this.pageView, result.paging.page);
                WeShopFriendDynamicView.setMaxId(this.pageView, result.paging.maxId);
                WeShopFriendDynamicView.setTotalPages(this.pageView, result.paging.pageCount);

                // The last-page flag is set when the reported page equals the page count, e.g.
                // page 1 of 1 sets it and page 1 of 3 clears it.
                if (WeShopFriendDynamicView.getPage(this.pageView) == WeShopFriendDynamicView
                        .getTotalPages(this.pageView)) {
                    WeShopFriendDynamicView.getPagingState(this.pageView).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getPagingState(this.pageView).lastPage = false;
                }

                // The two-second delay applies only to success; failures post RefreshRunnable
                // without delay.
                WeShopFriendDynamicView.getHandler(this.pageView).postDelayed(
                        new ApplyFirstPageRunnable(this, result), 2000);
            } else {
                WeShopFriendDynamicView.getHandler(this.pageView).post(new RefreshRunnable(this.pageView));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            WeShopFriendDynamicView.getHandler(this.pageView).post(new RefreshRunnable(this.pageView));
        }
    }
}
