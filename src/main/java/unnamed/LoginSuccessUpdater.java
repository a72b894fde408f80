/*
 * Runs on the login view's UI handler after a successful login. It shows the server's status
 * message as a short toast and then finishes the activity, which closes the login screen.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2766255.view.WeShopLoginView;

/**
 *  登录成功
 */
final class LoginSuccessUpdater implements Runnable {
    private PhoneLoginTask task;

    private LoginResult result;

    LoginSuccessUpdater(PhoneLoginTask phoneLoginTask, LoginResult loginResult) {
        task = phoneLoginTask;
        result = loginResult;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(task.owner.view), result.status.message, Toast.LENGTH_SHORT).show();

        WeShopLoginView.getActivity(task.owner.view).finish();
    }
}
