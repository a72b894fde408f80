// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves and zooms its map. */
public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void setZoom(int zoom) {
		map.zoom = zoom;
		map.invalidate();
	}

	public void setCenter(GeoPoint center) {
		map.center = center;
		map.invalidate();
	}

	public void enableClick(boolean enabled) {
		map.clickable = enabled;
	}

	/** Centres the map on the point, then sends the message. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
