/*
 * Loads the detail page's HTML on a worker thread and reports back to the detail view. A loading
 * flag on the view makes any call that arrives while the flag is set return at once. On success
 * the HTML is shown, and the flag and loading dialog are cleared. An unsuccessful result is posted
 * to the handler as a result dialog. An exception clears the flag and the dialog and posts an
 * error dialog offering retry or close.
 */
package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

public final class WeiboLoadRunnable implements Runnable {

    public WeiboLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!WeiboDetailPageView.isLoading(view)) {
            WeiboDetailPageView.setLoading(view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // The request uses the zid, actionId and actionParam of the view's action item,
                // plus fixed values for the remaining arguments.
                WeiboDetailPageView.setPage(view, ApiClient.loadHtmlPage(WeiboDetailPageView.getActivity(view),
                        WeiboDetailPageView.getActionItem(view).zid,
                        WeiboDetailPageView.getActionItem(view).actionId,
                        "",
                        WeiboDetailPageView.getActionItem(view).actionParam,
                        1,
                        0,
                        "",
                        "",
                        200, WeiboDetailPageView.getActionItem(view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageView.getPage(view).result.success) {
                    PageResult result  = WeiboDetailPageView.getPage(view).result;
                    // The dialog is shown through the handler, away from this worker thread.
                    WeiboDetailPageView.getHandler(view).post(new HtmlPostRunnable(this, result));
                }
                else {
                    WeiboDetailPageView.showContent(view, WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getPage(view).content.html);
                    WeiboDetailPageView.setLoading(view, false);
                    WeiboDetailPageView.getLoadingDialog(view).dismiss();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
                WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogRunnable(this, e));
            }
        }
    }

    /**
     * Package-visible so the posted runnables and their dialog listeners can reach the view
     * through it.
     */
    final WeiboDetailPageView view;
}
