package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.ChangePasswordActivity;
import cn.zhui.client2766255.R;

/**
 * Inflates the change-password layout and attaches a ChangePasswordClickListener, given both
 * password fields, to its submit text view. It also sets the activity header. The activity is kept
 * in a field so the listener and task can reach it.
 */
public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);

        this.activity = activity;
        // The layout must be inflated before the findViewById calls below, otherwise they find
        // nothing.
        inflate(context, R.layout.change_password, this);
        EditText oldPass = (EditText)findViewById(R.id.OldPassWord);
        EditText newPass = (EditText)findViewById(R.id.NewPassWord);
        ((TextView) findViewById(R.id.UserPswEdit)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPass, newPass));
        activity.setHeader(this.getResources().getString(R.string.Main_accountchangepassword), null);
    }
}
