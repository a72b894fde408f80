/*
 * Prepares the list's map. It centers on the first list item, sets a fixed zoom, enables clicks
 * and built-in zoom controls, and places a marker overlay built from all list items. It also adds
 * a locate button that starts out hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
	private CListMapView mapView;
	
	public MapSetupTask(CListMapView mapView) {
		this.mapView = mapView;
	}
	
	@Override
	public final void run() {
		// Needs at least one list item whose latitude and longitude strings parse as doubles.
		// Coordinates become integer millionths of a degree, so "30.5" gives 30500000.
		GeoPoint centerPoint = new GeoPoint(
				(int) (Double.parseDouble(CListMapView.getPageData(mapView).listItems.get(0).detail.mapItem.latitude) * 1e6), 
				(int) (Double.parseDouble(CListMapView.getPageData(mapView).listItems.get(0).detail.mapItem.longitude) * 1e6));
		
		CListMapView.getMapController(mapView).setZoom(14);
		
		CListMapView.getMapController(mapView).setCenter(centerPoint);
		
		CListMapView.getMapController(mapView).enableClick(true);
		
		CListMapView.getMapView().setBuiltInZoomControls(true);
		
		Drawable icon = mapView.getResources().getDrawable(R.drawable.ic_mark);
		
		// A drawable draws only inside its bounds, so the marker is given its intrinsic size
		// before the overlay uses it.
		icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
		
		CListMapView.setOverlay(mapView, new MapItemOverlay(mapView, icon, 
				CListMapView.getPageData(mapView).listItems, CListMapView.getMapView()));
		
		// The overlay is attached to the map before its items are added, and refresh then redraws
		// the map with the markers.
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		
		CListMapView.getMapView().refresh();
		
		CListMapView.setLocateButton(CListMapView.getActivity(mapView).getLayoutInflater()
				.inflate(R.layout.map_button, null));
		
		CListMapView.getMapView().addView(CListMapView.getLocateButton(), 
				new MapView.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT, null, 0));
		
		CListMapView.getLocateButton().setVisibility(View.GONE);
	}
}
