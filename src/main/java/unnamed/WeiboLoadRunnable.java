package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

/**
 * Loads the detail HTML once at a time; the busy flag set here blocks reentry until cleared.
 */
public final class WeiboLoadRunnable implements Runnable {

    public WeiboLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!WeiboDetailPageView.c(view)) {
            WeiboDetailPageView.a(view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                // Blocking network call, so this must run off the UI thread; dialogs are posted
                // back through the handler.
                WeiboDetailPageView.a(view, ApiClient.loadHtmlPage(WeiboDetailPageView.b(view),
                        WeiboDetailPageView.d(view).zid,
                        WeiboDetailPageView.d(view).actionId,
                        "",
                        WeiboDetailPageView.d(view).actionParam,
                        1,
                        0,
                        "",
                        "",
                        200, WeiboDetailPageView.d(view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!WeiboDetailPageView.a(view).result.success) {
                    PageResult result  = WeiboDetailPageView.a(view).result;
                    // On failure the busy flag stays set and the progress dialog stays open; the
                    // posted result dialog takes over.
                    WeiboDetailPageView.e(view).post(new HtmlPostRunnable(this, result));
                }
                else {
                    WeiboDetailPageView.a(view, WeiboDetailPageView.b(view), WeiboDetailPageView.a(view).content.html);
                    WeiboDetailPageView.a(view, false);
                    WeiboDetailPageView.f(view).dismiss();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // The flag is cleared before the error dialog is posted so that retry can start a
                // new load.
                WeiboDetailPageView.a(view, false);
                WeiboDetailPageView.f(view).dismiss();
                WeiboDetailPageView.e(view).post(new LoadErrorDialogRunnable(this, e));
            }
        }
    }

    final WeiboDetailPageView view;
}
