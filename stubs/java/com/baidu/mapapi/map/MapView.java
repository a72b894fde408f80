// Stand-in for the Baidu map SDK, which no registry serves: only what the app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without tiles: a plain field that keeps its centre, zoom and overlays, draws the
 * overlays, places its child views at their points and hands taps to its overlays.
 */
public class MapView extends ViewGroup {
	/** A child's place: at a map point (or at x, y when the point is null), with its alignment. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private boolean paused;
	private boolean destroyed;
	private boolean zoomControls;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setBackgroundColor(0xFFE8F5E9);
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/**
	 * Only stores the flag and no zoom buttons are shown, unlike Baidu's MapView, which adds zoom
	 * controls when this is on.
	 */
	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public void refresh() {
		invalidate();
		requestLayout();
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public boolean isPaused() {
		return paused;
	}

	public void destroy() {
		destroyed = true;
		overlays.clear();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map.lat", center.getLatitudeE6());
		state.putInt("map.lon", center.getLongitudeE6());
		state.putInt("map.zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state != null && state.containsKey("map.zoom")) {
			center = new GeoPoint(state.getInt("map.lat"), state.getInt("map.lon"));
			zoom = state.getInt("map.zoom");
		}
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			measureChild(getChildAt(i), widthSpec, heightSpec);
		}
		setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ViewGroup.LayoutParams params = child.getLayoutParams();
			int x = 0;
			int y = 0;
			if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
				Point p = projection.toPixels(((LayoutParams) params).point, null);
				x = p.x - child.getMeasuredWidth() / 2;
				y = p.y - child.getMeasuredHeight();
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
	}

	/**
	 * Only a lift (ACTION_UP) on a clickable map is handled, by offering the tap to overlays from
	 * the top one down; drags and pinches never pan or zoom here, unlike Baidu's MapView.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && clickable) {
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).tap(event.getX(), event.getY(), this)) {
					break;
				}
			}
		}
		return true;
	}
}
