/*
 * On click, dispatches the action stored on the detail data's reviews section, without the
 * connectivity check that several sibling listeners make.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenLinkClickListener implements View.OnClickListener {
    public OpenLinkClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView),
                WeShopDetailPageView.getData(this.pageView).reviews.action, null);
    }
}
