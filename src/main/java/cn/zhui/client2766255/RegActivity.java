package cn.zhui.client2766255;

import android.os.Bundle;
import android.view.ViewGroup;

import unnamed.RegFormView;

/** Registers a user with the form. */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ViewGroup) findViewById(R.id.base_content)).addView(new RegFormView(this, this));
	}

}
