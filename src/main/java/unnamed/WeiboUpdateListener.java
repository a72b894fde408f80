/*
 * Update callback for the detail view. Each onUpdate reloads the view, passing the view and its
 * activity to reload.
 */
package unnamed;

import cn.zhui.client2766255.view.WeiboDetailPageView;

public final class WeiboUpdateListener implements UpdateCallback {

    public WeiboUpdateListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onUpdate() {
        WeiboDetailPageView.reload(view, WeiboDetailPageView.getActivity(view));
    }

    private WeiboDetailPageView view;
}
