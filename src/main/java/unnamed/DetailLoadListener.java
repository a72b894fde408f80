/*
 * Update callback that, on each update, passes the detail view and that view's own activity to
 * CommodityDetailPageView.setLoader.
 */
package unnamed;

import cn.zhui.client2766255.view.CommodityDetailPageView;

public final class DetailLoadListener implements UpdateCallback {
    private CommodityDetailPageView view;
    
    public DetailLoadListener(CommodityDetailPageView view) {
        this.view = view;
    }
    
    @Override
    public final void onUpdate() {
        CommodityDetailPageView.setLoader(this.view, CommodityDetailPageView.getActivity(this.view));
    }

}
