package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

/**
 * Loads the next page of replies for the active tab (1 or 2) off the UI thread.
 */
public final class WeiboTabLoadRunnable implements Runnable {

    public WeiboTabLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Any other tab value loads nothing, and the previous result is checked below.
            switch (WeiboDetailPageView.h(view)) {
                case 1:
                    WeiboDetailPageView.a(view, ApiClient.loadReplies(WeiboDetailPageView.b(view), WeiboDetailPageView.i(view), WeiboDetailPageView.j(view), false));
                    break;
                case 2:
                    WeiboDetailPageView.a(view, ApiClient.loadReplies(WeiboDetailPageView.b(view), WeiboDetailPageView.i(view), WeiboDetailPageView.k(view), false));
                    break;
            }
            if (!WeiboDetailPageView.l(view).result.success) {
                PageResult result = WeiboDetailPageView.l(view).result;
                WeiboDetailPageView.e(view).post(new TabResultPostRunnable(this, result));
                // The progress dialog is dismissed here only on failure; on success it is
                // dismissed by the posted list update.
                WeiboDetailPageView.f(view).dismiss();
            }
            else {
                WeiboDetailPageView.e(view).post(new TabListUpdateRunnable(this));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            WeiboDetailPageView.f(view).dismiss();
        }
    }

    final WeiboDetailPageView view;
}
