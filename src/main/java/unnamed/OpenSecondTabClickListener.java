/*
 * On click, dispatches the action of the detail data's second tab at index 1; the tab list must
 * hold at least two entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenSecondTabClickListener implements View.OnClickListener {
    public OpenSecondTabClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView),
                WeShopDetailPageView.getData(this.pageView).tabs.get(1).action, null);
    }
}
