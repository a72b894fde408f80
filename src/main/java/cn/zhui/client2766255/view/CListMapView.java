/*
 * Shows a list on a Baidu MapView, with a popup view and an overlay for the device's location.
 * init inflates the layout, builds the popup and location overlay, registers a location listener
 * and hooks the map into the activity's resume, pause, save-state and destroy callbacks. It then
 * sets up markers only when the list has items, and finally restores saved state. mapView,
 * popupView and locateButton are static, so every instance shares them and the latest init
 * replaces them. The helper classes reach the rest of the state through the static accessors.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.CListMapController;
import unnamed.CListMapStateController;
import unnamed.ListInfo;
import unnamed.LocateButtonListener;
import unnamed.MapDestroyCallback;
import unnamed.MapItemOverlay;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;

/**
 * A list shown on the map: a marker an item, centred on the first; a tap on a marker shows its
 * name, a second tap opens it. The locate switch follows the device's location.
 */
public class CListMapView extends FrameLayout {
	/**
	 * Static: the map of the most recent init serves every instance, and getMapView needs no
	 * instance.
	 */
	private static MapView mapView;
	private static View popupView;
	private static View locateButton;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ListInfo pageData;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	private MapItemOverlay overlay;
	private MyLocationOverlay locationOverlay;
	private final LocationData locationData = new LocationData();
	private LocationClient locationClient;
	private View locateRoot;
	private ImageView locateSwitch;
	/**
	 * -1 means no marker is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ListInfo info) {
		this.activity = activity;
		this.pageData = info;
		View.inflate(activity, R.layout.list_map, this);
		mapView = (MapView) findViewById(R.id.map_view);
		popupView = View.inflate(activity, R.layout.map_popup, null);
		// The popup starts hidden and is added to the map with no geographic point yet.
		popupView.setVisibility(GONE);
		mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 1));
		locationOverlay = new MyLocationOverlay(mapView);
		// Added here at once; prepareLocation adds it back only when it is missing.
		mapView.getOverlays().add(locationOverlay);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateRoot = findViewById(R.id.map_locate);
		locateSwitch = (ImageView) findViewById(R.id.map_locate_switch);
		locateRoot.setOnClickListener(new LocateButtonListener(this));
		final MapResumeCallback resume = new MapResumeCallback(this);
		activity.addResumeCallback(resume);
		final CListMapController controller = new CListMapController(this);
		// On pause the activity calls the controller's pauseMap through this wrapper.
		activity.addPauseCallback(new Runnable() {
			@Override
			public void run() {
				controller.pauseMap();
			}
		});
		activity.addStateWriter(new MapSaveStateCallback(this));
		activity.addDestroyCallback(new MapDestroyCallback(this));
		// An empty list gets no markers, so MapSetupTask runs only when there are items.
		if (!info.listItems.isEmpty()) {
			new MapSetupTask(this).run();
		}
		// Restoring comes last, after the overlays and callbacks above exist.
		new CListMapStateController(this).restoreState(activity.savedState);
	}

	/** The device's place shows once the first location comes. */
	public static void prepareLocation(CListMapView view) {
		// The contains check stops the overlay from being added twice.
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			mapView.getOverlays().add(view.locationOverlay);
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static View getLocateButton() {
		return locateButton;
	}

	public static void setLocateButton(View button) {
		locateButton = button;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static ListInfo getPageData(CListMapView view) {
		return view.pageData;
	}

	/**
	 * Uses the shared static map, whatever view is passed.
	 */
	public static MapController getMapController(CListMapView view) {
		return mapView.getController();
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static MapItemOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MapItemOverlay overlay) {
		view.overlay = overlay;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	/**
	 * Returns the same overlay as getLocationOverlay.
	 */
	public static MyLocationOverlay getCompass(CListMapView view) {
		return view.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static View getLocateRoot(CListMapView view) {
		return view.locateRoot;
	}

	public static ImageView getLocateSwitch(CListMapView view) {
		return view.locateSwitch;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}
}
