package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.ChangeUsernameActivity;
import cn.zhui.client2766255.R;

/**
 * Inflates the change-username layout and attaches a ChangeUsernameClickListener, given the
 * password and new-name fields, to its submit text view. It also sets the header. The activity is
 * kept for the listener and task to use.
 */
public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);

        this.activity = activity;
        inflate(context, R.layout.change_username, this);
        // This is the PassWord field, and it becomes the listener's password input whatever the
        // local name says.
        EditText oldUser = (EditText)findViewById(R.id.PassWord);
        EditText newUser = (EditText)findViewById(R.id.NewUserName);
        ((TextView) findViewById(R.id.UserNameEdit)).setOnClickListener(new ChangeUsernameClickListener(this, activity, oldUser, newUser));
        activity.setHeader(this.getResources().getString(R.string.Main_accountchangeusername), null);
    }
}
