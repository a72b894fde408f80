/*
 * When done, sets result code 1 on the finish view's activity, which the starting activity
 * receives once this one finishes.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopFinishView;

public final class ResultOnDoneListener implements OnDoneListener {
    public ResultOnDoneListener(final WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    private WeShopFinishView pageView;

    @Override
    public final void onDone() {
        WeShopFinishView.getActivity(this.pageView).setResult(1);
    }
}
