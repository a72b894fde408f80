/*
 * Feeds location fixes into the main activity and writes each fix to ApiConfig.locationParam as
 * "latitude,longitude". While no site data is loaded, the first fix or a disabled provider
 * triggers loading of content on a background thread.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client2766255.main;

public final class LocationUpdateListener implements
		LocationListener {
	private main activity;

	public LocationUpdateListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {
		main.setLocation(this.activity, location);
		// Example: latitude 39.9 and longitude 116.4 give "39.9,116.4". The values are read back
		// from the activity after they are stored.
		ApiConfig.locationParam = main.getLocation(this.activity).getLatitude()
				+ "," + main.getLocation(this.activity).getLongitude();
		if (main.getSiteData(this.activity) == null) {
			ApiClient.log("locationManager.removeUpdates");
			// Only the network provider is unregistered here. Updates from other providers keep
			// arriving.
			if ("network".equals(location.getProvider()))
				main.getLocationManager(this.activity).removeUpdates(this);
			// This guard keeps a later fix from starting a second load thread.
			if (!main.isLoadContentStarted(this.activity)) {
				ApiClient.log("loadContent 3");
				main.setLoading(this.activity, true);
				new Thread(main.createLoadTask(this.activity)).start();
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// Losing a provider also starts the load while site data is missing, so content loads
		// without a location.
		if (main.getSiteData(this.activity) == null)
		if (!main.isLoadContentStarted(this.activity)) {
			main.setLoading(this.activity, true);
			new Thread(main.createLoadTask(this.activity)).start();
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status,
									  Bundle extras) {
		// Status changes are only logged. Each of the three LocationProvider constants logs its
		// own message, and other values log nothing.
		switch (status) {
		case LocationProvider.OUT_OF_SERVICE:
			ApiClient.log("GPS", "当前GPS状态为服务区外状态");
			break;
		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			ApiClient.log("GPS", "当前GPS状态为暂停服务状态");
			break;
		case LocationProvider.AVAILABLE:
			ApiClient.log("GPS", "当前GPS状态为可见状态");
		}

	}

}
