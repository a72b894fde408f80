/*
 * Loads the next page of replies for the detail view's current tab on a worker thread, using the
 * view's replies key. Tab 1 uses the comments page counter and tab 2 the forwards page counter. A
 * successful page is handed to the UI thread to be appended. A failed result is posted as a dialog
 * and the loading dialog is dismissed.
 */
package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

public final class WeiboTabLoadRunnable implements Runnable {

    public WeiboTabLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // For any other tab no request is made, and the check below reads the page already
            // stored on the view.
            switch (WeiboDetailPageView.getTab(view)) {
                case 1:
                    WeiboDetailPageView.setPage(view, ApiClient.loadReplies(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getRepliesKey(view), WeiboDetailPageView.getCommentsPage(view), false));
                    break;
                case 2:
                    WeiboDetailPageView.setPage(view, ApiClient.loadReplies(WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getRepliesKey(view), WeiboDetailPageView.getForwardsPage(view), false));
                    break;
            }
            if (!WeiboDetailPageView.getPage(view).result.success) {
                PageResult result = WeiboDetailPageView.getPage(view).result;
                WeiboDetailPageView.getHandler(view).post(new TabResultPostRunnable(this, result));
                WeiboDetailPageView.getLoadingDialog(view).dismiss();
            }
            else {
                WeiboDetailPageView.getHandler(view).post(new TabListUpdateRunnable(this));
            }
        }
        catch (Exception e) {
            // An exception only dismisses the loading dialog; no error dialog is posted, unlike
            // the HTML load.
            e.printStackTrace();
            WeiboDetailPageView.getLoadingDialog(view).dismiss();
        }
    }

    /**
     * Package-visible so the posted update and result runnables can reach the view.
     */
    final WeiboDetailPageView view;
}
