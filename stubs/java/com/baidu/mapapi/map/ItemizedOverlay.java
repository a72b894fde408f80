// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** Markers drawn with one picture; a tap on a marker calls onTap with its index. */
public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView map) {
		this.marker = marker;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView map) {
		return false;
	}

	@Override
	void draw(Canvas canvas, MapView map) {
		for (OverlayItem item : items) {
			Point p = map.getProjection().toPixels(item.getPoint(), null);
			int w = marker.getIntrinsicWidth() / 2;
			marker.setBounds(p.x - w, p.y - 2 * w, p.x + w, p.y);
			marker.draw(canvas);
		}
	}

	/** The marker within its picture's size of the tap gets it; else the map point does. */
	@Override
	boolean tap(float x, float y, MapView map) {
		for (int i = 0; i < items.size(); i++) {
			Point p = map.getProjection().toPixels(items.get(i).getPoint(), null);
			if (Math.abs(p.x - x) <= marker.getIntrinsicWidth() && Math.abs(p.y - y) <= marker.getIntrinsicHeight()) {
				return onTap(i);
			}
		}
		return onTap(map.getProjection().fromPixels((int) x, (int) y), map);
	}
}
