/*
 * On click, dispatches the action of the detail data's first tab at index 0; the tab list must
 * hold at least one entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenFirstTabClickListener implements View.OnClickListener {
    public OpenFirstTabClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView),
                WeShopDetailPageView.getData(this.pageView).tabs.get(0).action, null);
    }
}
