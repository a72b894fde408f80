// Stand-in for the Baidu location SDK, which no registry serves: only what the app calls.
package com.baidu.location;

import android.location.Location;

/** A location that the client reports. */
public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getDerect() {
		return location.getBearing();
	}
}
