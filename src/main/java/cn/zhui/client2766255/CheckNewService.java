package cn.zhui.client2766255;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background check of the http mode. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
