/*
 * Fetches 20 dynamics off the UI thread for the page number the view currently holds, copies the
 * paging state from the response, drops unusable entries and posts AppendPageRunnable two seconds
 * later to append them on the UI thread. A failed status or an exception posts RefreshRunnable
 * instead, so the loading state still ends.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFriendDynamicView;

public final class LoadNextPageRunnable implements Runnable {
    public LoadNextPageRunnable(final WeShopFriendDynamicView pageView) {
        this.pageView = pageView;
    }

    final WeShopFriendDynamicView pageView;

    @Override
    public final void run() {
        try {
            final DynamicResult result = ApiClient.fetchDynamics(
                    WeShopFriendDynamicView.getContext(this.pageView),
                    WeShopFriendDynamicView.getPage(this.pageView), 20);

            if (result.status.success) {
                // Page, max id and page count are overwritten before the UI update runs, so the
                // next call requests whatever page the response reported.
                WeShopFriendDynamicView.setPage(this.pageView, result.paging.page);
                WeShopFriendDynamicView.setMaxId(this.pageView, result.paging.maxId);
                WeShopFriendDynamicView.setTotalPages(this.pageView, result.paging.pageCount);

                if (WeShopFriendDynamicView.getPage(this.pageView) == WeShopFriendDynamicView
                        .getTotalPages(this.pageView)) {
                    WeShopFriendDynamicView.getPagingState(this.pageView).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getPagingState(this.pageView).lastPage = false;
                }

                // Drop type 4 entries that carry no image
                for (int i = 0; i < result.items.size(); i++) {
                    if (result.items.get(i).type == 4
                            && result.items.get(i).content.image == null) {
                        result.items.remove(i);
                        // Stepping i back after a removal rechecks the entry that shifted into
                        // slot i; e.g. with two image-less type 4 entries first, index 0 is
                        // checked twice and both are removed.
                        i--;
                    }
                }

                WeShopFriendDynamicView.getHandler(this.pageView).postDelayed(
                        new AppendPageRunnable(this, result), 2000);
            } else {
                WeShopFriendDynamicView.getHandler(this.pageView).post(new RefreshRunnable(this.pageView));
            }
        } catch (final Exception e) {
            e.printStackTrace();
            WeShopFriendDynamicView.getHandler(this.pageView).post(new RefreshRunnable(this.pageView));
        }
    }
}
