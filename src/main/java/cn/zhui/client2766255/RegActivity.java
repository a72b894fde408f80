package cn.zhui.client2766255;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.ApiConfig;
import unnamed.RegFormView;

/** Registers a user with the form. */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new RegFormView(this, this));
	}

	/** Left with a stored login: the app is logged in again. */
	@Override
	public void finish() {
		// This only ever sets loggedIn. Leaving without a stored login keeps the flag as it was,
		// false included.
		MyApplication.loggedIn |= !ApiConfig.loginString.equals("");
		super.finish();
	}
}
