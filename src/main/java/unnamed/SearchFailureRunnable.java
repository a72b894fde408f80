/*
 * Shows the status message of a failed post on the detail page view; SearchRunnable posts it to
 * the view's handler.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopDetailPageView;

final class SearchFailureRunnable implements Runnable {
    SearchFailureRunnable(final SearchRunnable loader, final CommentPostResult result) {
        this.outer = loader;
        this.result = result;
    }

    private SearchRunnable outer;

    private CommentPostResult result;

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(this.outer.listener.pageView,
                WeShopDetailPageView.getContext(this.outer.listener.pageView),
                this.result.status.message);
    }
}
