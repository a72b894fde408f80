/*
 * On click, opens the personal center of the detail's user with "&hpUid=" plus the user id, e.g.
 * "&hpUid=9"; it differs from OpenFriendPageClickListener only in using the user id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenUserPageClickListener implements View.OnClickListener {
    public OpenUserPageClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        final ActionItem2 actionItem = new ActionItem2();
        actionItem.actionType = ActionDispatcher.TYPE_PERSONAL_CENTER;
        actionItem.actionParam = "&hpUid="
                + WeShopDetailPageView.getData(this.pageView).info.userId;
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView), actionItem,
                null);
    }
}
