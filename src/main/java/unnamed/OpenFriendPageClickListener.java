/*
 * On click, opens the personal center of the detail's friend by dispatching an action whose
 * parameter is "&hpUid=" plus the friend id, e.g. "&hpUid=7" for id 7.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class OpenFriendPageClickListener implements View.OnClickListener {
    public OpenFriendPageClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    private WeShopDetailPageView pageView;

    @Override
    public final void onClick(final View v) {
        final ActionItem2 actionItem = new ActionItem2();
        actionItem.actionType = ActionDispatcher.TYPE_PERSONAL_CENTER;
        actionItem.actionParam = "&hpUid="
                + WeShopDetailPageView.getData(this.pageView).info.friendId;
        ActionDispatcher.dispatch(WeShopDetailPageView.getContext(this.pageView), actionItem,
                null);
    }
}
