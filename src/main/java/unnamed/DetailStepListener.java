/*
 * Refresh callback that passes whatever result the detail view holds at callback time to its
 * activity's refresh method.
 */
package unnamed;

import cn.zhui.client2766255.view.CommodityDetailPageView;

public final class DetailStepListener implements RefreshCallback {
    private CommodityDetailPageView view;
    
    public DetailStepListener(CommodityDetailPageView view) {
        this.view = view;
    }
    
    @Override
    public final void onRefresh() {
        CommodityDetailPageView.getActivity(this.view).refresh(CommodityDetailPageView.getResult(this.view));
    }
}
