/*
 * Opens the user tasks page by running a TYPE_USER_TASKS action, with no parameter, through a new
 * ActionTask with argument 1. Unlike the order filters, it leaves the view's last action type
 * unchanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class UserTaskClickListener implements View.OnClickListener {

    public UserTaskClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem2 ai = new ActionItem2();
        ai.actionType = ActionDispatcher.TYPE_USER_TASKS;
        ActionTask task = new ActionTask(WeShopUserInfoView.getActivity(userInfoView), ai, 1, null, null, null);
        task.execute();
    }

    private WeShopUserInfoView userInfoView;
}
