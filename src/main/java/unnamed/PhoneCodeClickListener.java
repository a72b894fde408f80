/*
 * Checks the phone number and requests a verification code. An empty field or a length other than
 * 11 shows a long toast and stops. Otherwise SendPhoneCodeTask runs on a new thread, and a
 * 60-second CountdownTask starts at once without waiting for the send result.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2766255.view.WeShopLoginView;

/**
 *  获取手机验证码
 */
public final class PhoneCodeClickListener implements View.OnClickListener {
    final WeShopLoginView view;

    public PhoneCodeClickListener(WeShopLoginView weShopLoginView) {
        view = weShopLoginView;
    }

    @Override
    public final void onClick(View view) {
        if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_empty, Toast.LENGTH_LONG).show();
            return;
        }

        if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_length, Toast.LENGTH_LONG).show();
            return;
        }

        new Thread(new SendPhoneCodeTask(this)).start();
        new CountdownTask(this.view).execute(new Integer[]{60});
    }
}
