package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2766255.LoginActivity;

/**
 * Starts a login when the button is clicked. It trims both fields and starts LoginTask on a new
 * thread only when both are non-empty. Otherwise the click does nothing and shows no message.
 */
final class LoginClickListener implements View.OnClickListener {
    final LoginView parent;

    private EditText usernameField;
    private EditText passwordField;

    LoginClickListener(LoginView view, LoginActivity activity, EditText username, EditText password) {
        this.parent = view;
        this.usernameField = username;
        this.passwordField = password;
    }

    @Override
    public final void onClick(View view) {
        String username = this.usernameField.getText().toString().trim();
        // Because of the trim, a password with leading or trailing spaces is sent without them.
        String password = this.passwordField.getText().toString().trim();

        // check strings for validity
        if (username != null && password != null && !username.equals("") && !password.equals("")) {
            (new Thread(new LoginTask(this, username, password))).start();
        }
    }
}
