/*
 * Sets result code 1 on the finish view's activity only when tab index 4 is selected; other tabs
 * leave any earlier result as it was.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFinishView;

public final class ResultOnSelectListener implements OnTabSelectedListener {
    public ResultOnSelectListener(final WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    private WeShopFinishView pageView;

    @Override
    public final void onTabSelected(final int selected) {
        if (selected == 4) {
            WeShopFinishView.getActivity(this.pageView).setResult(1);
        }
    }
}
