// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

/** Where the device is. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
