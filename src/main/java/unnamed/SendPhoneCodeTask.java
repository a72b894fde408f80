/*
 * Requests a verification code for the entered phone number on a worker thread. It sends the
 * URL-encoded number to WsUserLoginSendPhoneCode with the common parameters and parses a
 * PageResult. A success shows nothing, because the countdown is already running. A failed status
 * or any exception posts SendPhoneCodeResultUpdater; after an exception the message is the
 * connection-failed string built here.
 */
package unnamed;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * 获取手机验证码
 */
final class SendPhoneCodeTask implements Runnable {
    final PhoneCodeClickListener owner;

    SendPhoneCodeTask(PhoneCodeClickListener phoneCodeClickListener) {
        owner = phoneCodeClickListener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity context = WeShopLoginView.getActivity(this.owner.view);
            String phone = WeShopLoginView.getPhoneInput(this.owner.view).getText().toString();
            String accessUrl = ApiConfig.getBaseUrl(context, "")
                    + "/weshop/login/WsUserLoginSendPhoneCode."
                    + ApiConfig.extension
                    + "?phone="
                    + URLEncoder.encode(phone)
                    + ApiConfig.getCommonParams(context);

            PageResult status = new PageResult(HttpClient.request(context, accessUrl, 0, true, false));
            if (status.success) {
                return;
            }

            WeShopLoginView.getUiHandler(this.owner.view).post(new SendPhoneCodeResultUpdater(this, status));
        } catch (Exception e) {
            e.printStackTrace();
            // A fresh PageResult carrying only the message, which is the one field the updater
            // reads.
            PageResult status = new PageResult();
            status.message = WeShopLoginView.getActivity(this.owner.view).getString(R.string.connection_failed);
            WeShopLoginView.getUiHandler(this.owner.view).post(new SendPhoneCodeResultUpdater(this, status));
        }
    }
}
