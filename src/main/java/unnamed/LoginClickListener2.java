/*
 * Starts phone login when the login button is clicked. It first hides the soft keyboard using the
 * code input's window token. It then runs PhoneLoginTask on a new thread, and that task reaches
 * the view through this listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopLoginView;

/**
 * 点击登录按钮
 */
public final class LoginClickListener2 implements View.OnClickListener {
    final WeShopLoginView view;

    public LoginClickListener2(WeShopLoginView weShopLoginView) {
        view = weShopLoginView;
    }

    @Override
    public final void onClick(View v) {
        WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(view).getWindowToken(), 0);
        new Thread(new PhoneLoginTask(this)).start();
    }
}
