/*
 * Holds the old and new password fields for a ChangePasswordView. On each click it starts
 * ChangePasswordTask on a new thread, and the task reads the fields and the view back through this
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2766255.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    /**
     * ChangePasswordTask reaches the activity through this view's activity field.
     */
    final ChangePasswordView parent;

    final EditText oldPassword;
    final EditText newPassword;

    ChangePasswordClickListener(ChangePasswordView view, ChangePasswordActivity activity, EditText oldPasswordText, EditText newPasswordText) {
        this.parent = view;
        this.oldPassword = oldPasswordText;
        this.newPassword = newPasswordText;
    }

    @Override
    public final void onClick(View view) {
        (new Thread(new ChangePasswordTask(this))).start();
    }
}
