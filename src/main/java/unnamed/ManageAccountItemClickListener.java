package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.ChangePasswordActivity;
import cn.zhui.client2766255.ChangeUsernameActivity;
import cn.zhui.client2766255.LoginActivity;
import cn.zhui.client2766255.ManageAccountActivity;
import cn.zhui.client2766255.UserInfoActivity;

/**
 * Opens one account screen for the row tapped in ManageAccountView's list. The target activity is
 * picked from the row position alone. The stored view gives access to the activity used to build
 * the Intent and start it.
 */
final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountView parent;

    ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
        this.parent = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
        Intent startIntent = new Intent();
        // Positions follow the order of the strings in ManageAccountView: 0 is the change-username
        // row, 1 the password row, 2 the switch-account row (which opens LoginActivity), and 3 the
        // manage-account row (which opens UserInfoActivity).
        switch (position) {
        case 0:
            startIntent.setClass(this.parent.activity, ChangeUsernameActivity.class);
            break;
        case 1:
            startIntent.setClass(this.parent.activity, ChangePasswordActivity.class);
            break;
        case 2:
            startIntent.setClass(this.parent.activity, LoginActivity.class);
            break;
        case 3:
            startIntent.setClass(this.parent.activity, UserInfoActivity.class);
            break;
        }
        // Every target gets the extra "isExtends" set to true.
        startIntent.putExtra("isExtends", true);
        this.parent.activity.startActivity(startIntent);
    }
}
