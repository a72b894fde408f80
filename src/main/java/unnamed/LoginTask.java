package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2766255.LoginActivity;

import java.net.URLEncoder;

/**
 * Runs the login request on a worker thread with the credentials that LoginClickListener has
 * already trimmed. The username goes in the URL query and the password in the form body. On
 * success the returned login string goes to ApiConfig and to the "login" preferences along with
 * the username. The saved password is cleared and the activity finishes with RESULT_OK.
 */
final class LoginTask implements Runnable {
    final LoginClickListener owner;

    private String username;
    private String password;

    LoginTask(LoginClickListener listener, String username, String password) {
        this.owner = listener;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = this.owner.parent.activity;
            String username = this.username;
            String password = this.password;
            String loginUrl = new StringBuilder(ApiConfig.getBaseUrl(activity, "")).
                    append("/passport/UserLogin.").append(ApiConfig.extension).
                    append("?u=").append(URLEncoder.encode(username)).
                    append(ApiConfig.getCommonParams(activity)).toString();
    
            // The password is sent as the "p" form field, URL-encoded with the platform's default
            // charset.
            LoginResult json = new LoginResult(
                    HttpClient.request(activity, loginUrl, "p=" + URLEncoder.encode(password), 0, false, true));
            if (json.status.success) {
                // login successful
                // put new login string in settings
                ApiConfig.loginString = json.loginString;
                SharedPreferences login = this.owner.parent.activity.
                        getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = login.edit();
                editor.putString("loginstr", json.loginString);
                editor.putString("username", this.username);
                // Only the login string and username stay saved, and the password entry is
                // overwritten.
                editor.putString("password", "");
                editor.commit();
    
                // RESULT_OK tells an activity that started this one for a result that the login
                // succeeded.
                this.owner.parent.activity.setResult(Activity.RESULT_OK);
                this.owner.parent.activity.finish();
            } else {
                // A rejected login passes the whole result to LoginFailedTask. Exceptions go to
                // LoginErrorTask below, both on the activity's handler.
                LoginActivity.getHandler(this.owner.parent.activity).
                    post(new LoginFailedTask(this, json));
            }
        } catch (Exception e) {
            LoginActivity.getHandler(this.owner.parent.activity).
                post(new LoginErrorTask(this, e));
        }
    }

}
