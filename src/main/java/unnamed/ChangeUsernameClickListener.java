package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2766255.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView parent;

    final EditText nameInput;
    final EditText repeatInput;

    ChangeUsernameClickListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText passwordText, EditText newNameText) {
        this.parent = view;
        this.nameInput = passwordText;
        this.repeatInput = newNameText;
    }

    @Override
    public final void onClick(View view) {
        (new Thread(new ChangeUsernameTask(this))).start();
    }
}
