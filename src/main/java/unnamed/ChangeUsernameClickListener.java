/*
 * Holds the password and new-name fields for a ChangeUsernameView. On each click it starts
 * ChangeUsernameTask on a new thread, and the task reads both fields back through this listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2766255.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView parent;

    final EditText passwordInput;
    final EditText newNameInput;

    ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordText, EditText newNameText) {
        this.parent = view;
        this.passwordInput = passwordText;
        this.newNameInput = newNameText;
    }

    @Override
    public final void onClick(View view) {
        (new Thread(new ChangeUsernameTask(this))).start();
    }
}
