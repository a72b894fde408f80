/*
 * On click, dispatches the action of the detail data's third tab at index 2; the tab list must
 * hold at least three entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenThirdTabClickListener implements View.OnClickListener {
    public OpenThirdTabClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView),
                WeShopDetailPageView.getData(this.pageView).tabs.get(2).action, null);
    }
}
