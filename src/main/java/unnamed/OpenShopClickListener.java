/*
 * On click, opens the shop home by dispatching an action whose parameter is "&shopId=" plus the
 * detail's shop id, e.g. "&shopId=15" for id 15.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenShopClickListener implements View.OnClickListener {
    public OpenShopClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        final ActionItem2 actionItem = new ActionItem2();
        actionItem.actionType = ActionDispatcher.TYPE_SHOP_HOME;
        actionItem.actionParam = "&shopId="
                + WeShopDetailPageView.getData(this.pageView).info.shopId;
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView), actionItem,
                null);
    }
}
