/*
 * On destroy, cancels the detail view's load task and comment task with interruption allowed,
 * skipping either one that is null, so whichever has been started is stopped with the view.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class CancelTasksCallback implements DestroyCallback {
    public CancelTasksCallback(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onDestroy() {
        if (WeShopDetailPageView.getLoadTask(this.pageView) != null) {
            WeShopDetailPageView.getLoadTask(this.pageView).cancel(true);
        }

        if (WeShopDetailPageView.getCommentTask(this.pageView) != null) {
            WeShopDetailPageView.getCommentTask(this.pageView).cancel(true);
        }
    }
}
