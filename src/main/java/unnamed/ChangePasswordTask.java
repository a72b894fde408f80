/*
 * Sends the old and new password to the passport edit endpoint from a worker thread. It then posts
 * the server's message to the activity's handler so the message is shown on that handler's thread.
 * On success it clears the saved password in the "login" preferences and finishes the activity.
 * Any exception goes to ChangePasswordErrorTask on the same handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2766255.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordClickListener owner;

    ChangePasswordTask(ChangePasswordClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        try {
            String oldPass = this.owner.oldPassword.getText().toString();
            String newPass = this.owner.newPassword.getText().toString();

            ChangePasswordActivity activity = this.owner.parent.activity;
            // The URL is the base URL, the edit path with the configured extension, "?", and then
            // the common parameters.
            String changePasswordUrl = new StringBuilder(ApiConfig.getBaseUrl(activity, "")).
                    append("/passport/UserPswEdit.").append(ApiConfig.extension).append("?").
                    append(ApiConfig.getCommonParams(activity)).toString();
            // Both passwords go in the form body, not the URL. The one-argument URLEncoder.encode
            // uses the platform's default charset.
            String form = new StringBuilder("OldPassWord=").append(URLEncoder.encode(oldPass)).
                    append("&NewPassWord=").append(URLEncoder.encode(newPass)).toString();
    
            LoginResult json = new LoginResult(
                    HttpClient.request(activity, changePasswordUrl, form, 0, false, true));
            String toastText = json.status.message;
            // The message is posted before the success check, so it is shown for both accepted and
            // rejected changes.
            ChangePasswordActivity.getHandler(this.owner.parent.activity).
                post(new ChangePasswordMessageTask(this, toastText));
            if (json.status.success) {
                // change password successful
                // clear the saved password
                SharedPreferences login = this.owner.parent.activity.
                        getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = login.edit();
                editor.putString("password", "");
                editor.commit();
    
                this.owner.parent.activity.finish();
            }
        } catch (Exception e) {
            // This path also covers failures thrown while reading the fields or parsing the
            // response.
            ChangePasswordActivity.getHandler(this.owner.parent.activity).
                post(new ChangePasswordErrorTask(this, e));
        }
    }

}
