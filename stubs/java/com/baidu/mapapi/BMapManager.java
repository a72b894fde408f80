// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The map manager: tells its listener when there is no network, else that the key is refused (300),
 * as no map service here can grant one.
 */
public class BMapManager {
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity.getActiveNetworkInfo() == null || !connectivity.getActiveNetworkInfo().isConnected()) {
			listener.onGetNetworkState(2);
			return false;
		}
		listener.onGetPermissionState(300);
		return true;
	}
}
