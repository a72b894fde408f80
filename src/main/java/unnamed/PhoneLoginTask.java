/*
 * Logs in with a phone number and code on a worker thread. It reads both inputs and sends them
 * URL-encoded to WsUserLoginByPhone with the common parameters, then parses a LoginResult. On
 * success the user info goes into MyApplication.userInfo and LoginSuccessUpdater is posted;
 * otherwise LoginFailureUpdater is posted. Exceptions are only printed, so a network error shows
 * no message.
 */
package unnamed;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.MyApplication;
import cn.zhui.client2766255.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 *  登录
 */
final class PhoneLoginTask implements Runnable {
    final LoginClickListener2 owner;

    PhoneLoginTask(LoginClickListener2 loginClickListener2) {
        owner = loginClickListener2;
    }

    @Override
    public final void run() {
        try {
            BaseActivity context = WeShopLoginView.getActivity(this.owner.view);
            // The inputs are read when the task runs, off the UI thread.
            String phone = WeShopLoginView.getPhoneInput(this.owner.view).getText().toString();
            String accessCode = WeShopLoginView.getCodeInput(this.owner.view).getText().toString();
            
            String accessUrl = ApiConfig.getBaseUrl(context, "")
                    + "/weshop/login/WsUserLoginByPhone."
                    + ApiConfig.extension
                    + "?phone="
                    + URLEncoder.encode(phone)
                    + "&code="
                    + URLEncoder.encode(accessCode)
                    + ApiConfig.getCommonParams(context);

            LoginResult loginResult = new LoginResult(HttpClient.request(context, accessUrl, 0, true, false));
            if (loginResult.status.success) {
                // Stored before posting, so the user info is set before the success updater closes
                // the activity.
                MyApplication.userInfo = loginResult.userInfo;
                WeShopLoginView.getUiHandler(owner.view).post(new LoginSuccessUpdater(this, loginResult));
            } else {
                WeShopLoginView.getUiHandler(owner.view).post(new LoginFailureUpdater(this, loginResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
