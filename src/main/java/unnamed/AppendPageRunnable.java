/*
 * Runs on the page view's handler after a further page is fetched, appending the fetched entries
 * to the view's list, pointing the adapter at that list and ending the loading state.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFriendDynamicView;

final class AppendPageRunnable implements Runnable {
    AppendPageRunnable(final LoadNextPageRunnable outer, final DynamicResult result) {
        this.outer = outer;
        this.result = result;
    }

    private LoadNextPageRunnable outer;

    private DynamicResult result;

    @Override
    public final void run() {
        // An empty result skips the append but still refreshes the adapter and finishes loading,
        // so the loading state always ends.
        if (this.result.items.size() > 0) {
            WeShopFriendDynamicView.getItems(this.outer.pageView).addAll(this.result.items);
        }
        WeShopFriendDynamicView.getAdapter(this.outer.pageView).items = WeShopFriendDynamicView
                .getItems(this.outer.pageView);
        WeShopFriendDynamicView.getAdapter(this.outer.pageView).notifyDataSetChanged();
        WeShopFriendDynamicView.finishLoading(this.outer.pageView);
    }
}
