/*
 * Sends a username change to the passport endpoint from a worker thread and posts the server's
 * message to the activity's handler. On success it takes the login string returned by the server.
 * That string goes into ApiConfig and into the "login" preferences, with the new name, and then
 * the activity is finished. Any exception is posted to ChangeUsernameErrorTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2766255.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
    final ChangeUsernameClickListener owner;

    ChangeUsernameTask(ChangeUsernameClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            String password = this.owner.passwordInput.getText().toString();
            String newName = this.owner.newNameInput.getText().toString();

            ChangeUsernameActivity activity = this.owner.parent.activity;
            // Unlike the password change, the new name travels in the query string right after
            // "?". The common parameters are appended straight after it.
            String changeUsernameUrl = new StringBuilder(ApiConfig.getBaseUrl(activity, "")).
                    append("/passport/UserNameEdit.").append(ApiConfig.extension).
                    append("?NewUserName=").append(URLEncoder.encode(newName)).
                    append(ApiConfig.getCommonParams(activity)).toString();
            // Only the password is sent in the form body.
            String form = "PassWord=" + URLEncoder.encode(password);
    
            LoginResult json = new LoginResult(
                    HttpClient.request(activity, changeUsernameUrl, form, 0, false, true));
            String toastText = json.status.message;
            // The message is posted before the success check, so it shows whether or not the
            // change was accepted.
            ChangeUsernameActivity.getHandler(this.owner.parent.activity).
                post(new ChangeUsernameMessageTask(this, toastText));
            if (json.status.success) {
                // change user name successful
                // put the new login string and user name into settings
                ApiConfig.loginString = json.loginString;
                SharedPreferences login = this.owner.parent.activity.
                        getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = login.edit();
                editor.putString("loginstr", json.loginString);
                // The name is stored as typed, without trimming.
                editor.putString("username", newName);
                editor.commit();
    
                this.owner.parent.activity.finish();
            }
        } catch (Exception e) {
            ChangeUsernameActivity.getHandler(this.owner.parent.activity).
                post(new ChangeUsernameErrorTask(this, e));
        }
    }

}
