// Stand-in for the Baidu location SDK, which no registry serves: only what the app calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;

/** Reports the device's location from Android's LocationManager to its listeners. */
public class LocationClient {
	private final LocationManager manager;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;
	private final LocationListener updates = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			report(location);
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		try {
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 0, updates, Looper.getMainLooper());
		} catch (SecurityException | IllegalArgumentException e) {
			// Without a permission or a provider only requestLocation's last known place is had.
		}
	}

	public void stop() {
		started = false;
		manager.removeUpdates(updates);
	}

	public boolean isStarted() {
		return started;
	}

	/** Reports the last known location at once, when there is one. */
	public int requestLocation() {
		try {
			Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (last != null) {
				report(last);
				return 0;
			}
		} catch (SecurityException | IllegalArgumentException e) {
			return 1;
		}
		return 1;
	}

	private void report(Location location) {
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(new BDLocation(location));
		}
	}
}
