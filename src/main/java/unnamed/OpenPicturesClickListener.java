/*
 * On click, starts BaseActivity with the detail's pictures and a new action item of type 200002 as
 * extras; the receiving screen reads them under the keys "Pictures" and "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenPicturesClickListener implements View.OnClickListener {
    public OpenPicturesClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent(WeShopDetailPageView.getContext(this.pageView),
                BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getData(this.pageView).pictures);
        final ActionItem2 actionItem = new ActionItem2();
        actionItem.actionType = 200002;
        intent.putExtra("ActionItem", actionItem);
        WeShopDetailPageView.getContext(this.pageView).startActivity(intent);
    }
}
