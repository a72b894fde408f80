package cn.zhui.client2766255;

import android.app.Application;

/** The application: holds the state that the screens share. */
public class MyApplication extends Application {
	public static MyApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
