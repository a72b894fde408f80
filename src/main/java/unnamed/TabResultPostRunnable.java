/*
 * Posted to the view's handler when a tab reply load returns an unsuccessful result. It shows that
 * result through the detail view's dialog on the handler's thread.
 */
package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

final class TabResultPostRunnable implements Runnable {

    TabResultPostRunnable(WeiboTabLoadRunnable runnable, PageResult hResult) {
        outer = runnable;
        result = hResult;
    }

    @Override
    public final void run() {
        outer.view.showResultDialog(WeiboDetailPageView.getActivity(outer.view), result);
    }

    private WeiboTabLoadRunnable outer;
    private PageResult result;
}
