/*
 * Behaves like OpenLinkOnlineListener: on click, dispatches the detail info's shop action only
 * while DensityUtil.isOnline reports online, and ignores offline clicks silently.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenLinkSecondListener implements View.OnClickListener {
    public OpenLinkSecondListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        if (DensityUtil.isOnline((Context) WeShopDetailPageView.getContext(this.pageView))) {
            ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView),
                    WeShopDetailPageView.getData(this.pageView).info.shopAction, null);
        }
    }
}
