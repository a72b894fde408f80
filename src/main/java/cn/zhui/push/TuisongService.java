package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background check of the socket mode. */
public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
