/*
 * Loads a detail page's HTML for the view's current action on the calling thread and routes the
 * outcome. A successful result is rendered and the progress dialog dismissed. An unsuccessful
 * result is posted to the view's handler as a DetailResultPostTask, and an exception is posted as
 * a DetailErrorDialogTask. The view's loading flag keeps a second run from starting while one is
 * under way.
 */
package unnamed;

import cn.zhui.client2766255.view.CommodityDetailPageView;

public final class DetailLoadTask implements Runnable {
    final CommodityDetailPageView view;
    
    public DetailLoadTask(CommodityDetailPageView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        // A run that finds the flag already set does nothing at all.
        if (!CommodityDetailPageView.isLoading(this.view)) {
            CommodityDetailPageView.setLoading(this.view, true);
            ApiClient.log("AppDebug", "StartLoadingHtml");
            try {
                // The result is stored on the view first, and both branches below read it back
                // from the view rather than from a local variable.
                CommodityDetailPageView.setResult(this.view, ApiClient.loadHtmlPage(CommodityDetailPageView.getActivity(this.view), 
                        CommodityDetailPageView.getAction(this.view).zid, CommodityDetailPageView.getAction(this.view).actionId, 
                        "", CommodityDetailPageView.getAction(this.view).actionParam, 1, 0, "", "", 200, 
                        CommodityDetailPageView.getAction(this.view), true));
                ApiClient.log("AppDebug", "EndLoadingHtml");
                if (!CommodityDetailPageView.getResult(this.view).result.success) {
                    PageResult result = CommodityDetailPageView.getResult(this.view).result;
                    CommodityDetailPageView.getHandler(this.view).post(new DetailResultPostTask(this, result));
                } else {
                    this.view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getResult(this.view).content.html);

                    CommodityDetailPageView.getProgressDialog(this.view).dismiss();
                }
            } catch (Exception e) {
                // Clearing the flag here lets a later run get past the guard above.
                CommodityDetailPageView.setLoading(this.view, false);
                CommodityDetailPageView.getProgressDialog(this.view).dismiss();

                CommodityDetailPageView.getHandler(this.view).post(new DetailErrorDialogTask(this, e));
            }
        }
    }
    
}
