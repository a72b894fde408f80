package cn.zhui.client2766255;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: shows the splash and the loading state. */
public class main extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
}
