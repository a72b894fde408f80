// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

/** Something drawn over the map. */
public abstract class Overlay {
	void draw(Canvas canvas, MapView map) {
	}

	boolean tap(float x, float y, MapView map) {
		return false;
	}
}
