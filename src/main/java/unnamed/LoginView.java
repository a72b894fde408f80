package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.LoginActivity;
import cn.zhui.client2766255.R;

/**
 * Inflates the login layout, attaches a LoginClickListener to its login button with the username
 * and password fields, and sets the header. The activity is kept for the listener and task to use.
 */
public final class LoginView extends RelativeLayout {
    final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context) {
        super(context);

        this.activity = activity;
        inflate(context, R.layout.login_layout, this);
        EditText username = (EditText)findViewById(R.id.loginUsername);
        EditText password = (EditText)findViewById(R.id.loginPassword);
        ((TextView) findViewById(R.id.login_Button)).setOnClickListener(new LoginClickListener(this, activity, username, password));
        activity.setHeader(this.getResources().getString(R.string.Main_Login), null);
    }
}
