// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Map points to screen pixels around the map's centre: each zoom step doubles the scale. */
public class Projection {
	private final MapView map;

	Projection(MapView map) {
		this.map = map;
	}

	private double pixelsPerE6() {
		return Math.pow(2, map.zoom) / 40000.0;
	}

	public Point toPixels(GeoPoint point, Point out) {
		Point p = out == null ? new Point() : out;
		p.x = map.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - map.center.getLongitudeE6()) * pixelsPerE6());
		p.y = map.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - map.center.getLatitudeE6()) * pixelsPerE6());
		return p;
	}

	public GeoPoint fromPixels(int x, int y) {
		return new GeoPoint(map.center.getLatitudeE6() - (int) Math.round((y - map.getHeight() / 2) / pixelsPerE6()),
				map.center.getLongitudeE6() + (int) Math.round((x - map.getWidth() / 2) / pixelsPerE6()));
	}
}
