/*
 * Adds the password view to the base screen's content after the base frame is built; its handler,
 * made on the creating thread, is reached through the static getter.
 */
package cn.zhui.client2766255;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import unnamed.ChangePasswordView;

/** Changes the password. */
public class ChangePasswordActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new ChangePasswordView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
