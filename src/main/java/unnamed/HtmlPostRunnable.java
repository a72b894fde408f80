/*
 * Posted to the view's handler when the HTML page load returns an unsuccessful result. It shows
 * that result in a dialog through the detail view, on the handler's thread.
 */
package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

final class HtmlPostRunnable implements Runnable {

    HtmlPostRunnable(WeiboLoadRunnable runnable, PageResult result) {
        this.outer = runnable;
        this.result = result;
    }

    @Override
    public final void run() {
        outer.view.showResultDialog(WeiboDetailPageView.getActivity(outer.view), result);
    }

    private WeiboLoadRunnable outer;
    private PageResult result;
}
