package cn.zhui.client2766255;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.UserInfoView;

/** The current user, with login, register and logout. */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before findViewById below, because base_content must already be part of this
		// screen's layout.
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new UserInfoView(this, this));
	}

}
