// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** The device's place on the map, a dot, with its compass on or off. */
public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLocationOverlay(MapView map) {
		paint.setColor(0xFF1E88E5);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnable() {
		return compass;
	}

	@Override
	void draw(Canvas canvas, MapView map) {
		if (data != null) {
			Point p = map.getProjection().toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)), null);
			canvas.drawCircle(p.x, p.y, 8, paint);
		}
	}
}
