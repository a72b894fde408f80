/*
 * Opens the personal center of the user in the bound UserData. It dispatches a
 * TYPE_PERSONAL_CENTER action whose parameter is "&hpUid=" followed by that user's id, for example
 * "&hpUid=123".
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class UserInfoClickListener2 implements View.OnClickListener {

    public UserInfoClickListener2(WeShopUserInfoView view, UserData entry) {
        userInfoView = view;
        userData = entry;
    }

    @Override
    public final void onClick(View view) {
        ActionItem2 ai = new ActionItem2();
        ai.actionType = ActionDispatcher.TYPE_PERSONAL_CENTER;
        ai.actionParam = "&hpUid=" + userData.user.userId;
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(userInfoView), ai, null);
    }

    private WeShopUserInfoView userInfoView;
    private UserData userData;
}
