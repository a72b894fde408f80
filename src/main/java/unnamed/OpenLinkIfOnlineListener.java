/*
 * On click, dispatches the detail's buy action only when DensityUtil.isOnline reports the context
 * as online; an offline click does nothing and shows no message.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenLinkIfOnlineListener implements View.OnClickListener {
    public OpenLinkIfOnlineListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        if (DensityUtil.isOnline((Context) WeShopDetailPageView.getContext(this.pageView))) {
            ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView),
                    WeShopDetailPageView.getData(this.pageView).detail.buyAction, null);
        }
    }
}
