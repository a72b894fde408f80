package cn.zhui.client2766255;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account entries: user name, password, login and user info. */
public class ManageAccountActivity extends BaseActivity {
	/**
	 * Not assigned in this class, so it stays null until outside code sets it.
	 */
	public ListView accountList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new ManageAccountView(this, this));
	}

}
