// Stand-in for the Baidu location SDK, which no registry serves: only what the app calls.
package com.baidu.location;

/** Told each location the client finds. */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
