/*
 * Runs on the login view's UI handler after a failed login and shows the server's status message
 * as a short toast, reaching the activity through the task's owner listener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2766255.view.WeShopLoginView;

/**
 *  登录失败
 */
final class LoginFailureUpdater implements Runnable {
    private PhoneLoginTask task;

    private LoginResult result;

    LoginFailureUpdater(PhoneLoginTask phoneLoginTask, LoginResult loginResult) {
        task = phoneLoginTask;
        result = loginResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(task.owner.view), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
