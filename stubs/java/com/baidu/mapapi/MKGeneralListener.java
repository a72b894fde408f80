// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi;

/** Told when the map manager finds no network or a refused key. */
public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
