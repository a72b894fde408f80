/*
 * Replaces the view's entries with a freshly fetched first page, runs when LoadFirstPageRunnable
 * posts it two seconds after the fetch, then rebinds the adapter and ends loading.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFriendDynamicView;

final class ApplyFirstPageRunnable implements Runnable {
    ApplyFirstPageRunnable(final LoadFirstPageRunnable outer, final DynamicResult result) {
        this.outer = outer;
        this.result = result;
    }

    private LoadFirstPageRunnable outer;

    private DynamicResult result;

    @Override
    public final void run() {
        // The page counter is forced back to 1 here, overriding the page that
        // LoadFirstPageRunnable stored from the response.
        WeShopFriendDynamicView.setPage(this.outer.pageView, 1);
        WeShopFriendDynamicView.getItems(this.outer.pageView).clear();
        WeShopFriendDynamicView.setItems(this.outer.pageView, this.result.items);
        WeShopFriendDynamicView.getAdapter(this.outer.pageView).items = WeShopFriendDynamicView
                .getItems(this.outer.pageView);
        WeShopFriendDynamicView.getAdapter(this.outer.pageView).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.outer.pageView);
    }
}
