/*
 * Opens the option list activity from the user info page, marked as extended and coming from user
 * info. It is started for a result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.OptionListActivity;
import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {

    public HideAccountClickListener(WeShopUserInfoView view) {
        userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // The view's hide-account string "1" maps to true and "0" maps to false. Any other value
        // leaves the HideAccount extra off the intent entirely.
        if (WeShopUserInfoView.getHideAccount(userInfoView).equals("1")) {
            intent.putExtra("HideAccount", true);
        }
        else if (WeShopUserInfoView.getHideAccount(userInfoView).equals("0")) {
            intent.putExtra("HideAccount", false);
        }
        WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
    }

    private WeShopUserInfoView userInfoView;
}
