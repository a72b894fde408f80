/*
 * Opens the orders page filtered by FilterType=3. It records TYPE_MY_ORDERS as the user info
 * view's last action type, then builds an action item with that filter as its parameter. It runs
 * the item through a new ActionTask with the activity and argument 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class FilterType3ClickListener implements View.OnClickListener {

    public FilterType3ClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem2 ai = new ActionItem2();
        ai.actionType = ActionDispatcher.TYPE_MY_ORDERS;
        WeShopUserInfoView.setLastActionType(userInfoView, ActionDispatcher.TYPE_MY_ORDERS);
        ai.actionParam = "FilterType=3";
        ActionTask f = new ActionTask(WeShopUserInfoView.getActivity(userInfoView), ai, 1, null, null, null);
        f.execute();
    }

    private WeShopUserInfoView userInfoView;
}
