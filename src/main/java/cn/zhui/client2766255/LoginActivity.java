package cn.zhui.client2766255;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import unnamed.ApiConfig;
import unnamed.LoginView;

/** Logs in with a user name and password. */
public class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}

	/** Left with a stored login: the app is logged in again. */
	@Override
	public void finish() {
		// This only ever sets loggedIn, never clears it. Leaving without a stored login keeps the
		// flag as it was.
		MyApplication.loggedIn |= !ApiConfig.loginString.equals("");
		super.finish();
	}
}
