/*
 * Robolectric tests for the gallery, store map, locate and shake screens, run against a local
 * Server whose JSON state a test edits before or between actions. setUp gives each test a fresh
 * server and a started home activity, and each test opens one entry by its visible title. Because
 * loads finish asynchronously, the tests wait with waitUntil or waitForDialog rather than
 * asserting at once. Server.requests records every request path, so counting matching paths shows
 * whether a retry or page load reached the server.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.MapCardActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.MyApplication;
import stub.Server;
import unnamed.ActionItem2;
import unnamed.MapItemOverlay;

@RunWith(RobolectricTestRunner.class)
public class GalleryMapShakeTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		// The home activity from which every test opens its entry screens.
		home = startHome(false);
	}

	@Test
	public void galleryShowsBannerItemsAndPartsAndPagesOn() throws Exception {
		// Appends a second gallery tab whose actionParam is gallery2. Clicking the second part
		// below loads it, and the later count of requests containing Param=gallery2 depends on
		// this tab.
		server.state.getJSONObject("lists").getJSONObject("gallery").getJSONArray("tabs")
				.put(new JSONObject().put("actionType", 1).put("title", "其他").put("actionParam", "gallery2").put("viewType", 2));
		BaseActivity screen = openEntry(home, "画廊");
		Gallery gallery = screen.findViewById(R.id.gallery_pictures);
		assertEquals(View.GONE, screen.findViewById(R.id.list_header).getVisibility());
		View banner = gallery.getAdapter().getView(0, null, gallery);
		assertEquals("¥1,288.00", ((TextView) banner.findViewById(R.id.banner_price)).getText().toString());
		TextView original = banner.findViewById(R.id.banner_original_price);
		assertEquals("¥1599", original.getText().toString());
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("好物1", ((TextView) gallery.getAdapter().getView(1, null, gallery).findViewById(R.id.gallery_item_summary)).getText().toString());
		// Selecting position 49 of these 51 adapter items reaches the end of the loaded data and
		// requests the next page. The count then grows to 60 once that page arrives.
		assertEquals(51, gallery.getAdapter().getCount());
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 49, 0);
		waitUntil(() -> gallery.getAdapter().getCount() == 60);
		// Item 1 is the first real entry after the banner at position 0, and clicking it opens the
		// screen whose action parameter is "new".
		gallery.performItemClick(null, 1, 0);
		assertEquals("new", ((ActionItem2) waitForNext(screen, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		ListView parts = screen.findViewById(R.id.gallery_parts);
		TextView first = parts.getAdapter().getView(0, null, parts).findViewById(R.id.list_item_title);
		assertEquals(screen.getResources().getColor(R.color.part_text_selected), first.getCurrentTextColor());
		// Row 0's view is passed as the convertView for row 2, so this checks that a recycled row
		// drops the icon it showed for the selected part.
		View other = parts.getAdapter().getView(2, parts.getAdapter().getView(0, null, parts), parts);
		assertNull(((ImageView) other.findViewById(R.id.part_icon)).getDrawable());
		// Clicking the title of part 1, the added gallery2 tab, replaces the pictures with that
		// list's three items.
		parts.getAdapter().getView(1, null, parts).findViewById(R.id.list_item_title).performClick();
		waitUntil(() -> gallery.getAdapter().getCount() == 3);
		// A failed load offers retry, and its cancel closes the screen.
		Object lists = server.state.remove("lists");
		screen.refresh();
		AlertDialog error = waitForDialog("HTTP 500");
		// The lists are restored before retry is pressed, so the retried load succeeds. Three
		// gallery2 requests come from the part click, the failed refresh and the retry, which
		// shows that retry reloads the current part.
		server.state.put("lists", lists);
		click(error, AlertDialog.BUTTON_POSITIVE);
		waitUntil(() -> server.requests.stream().filter(r -> r.contains("Param=gallery2")).count() == 3);
		// A response holding only a message is shown as a dialog with that message instead of a
		// list.
		server.state.getJSONObject("lists").put("gallery2", new org.json.JSONObject().put("message", "已下架"));
		screen.refresh();
		waitForDialog("已下架");
		server.state.remove("lists");
		screen.refresh();
		click(waitForDialog("HTTP 500"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}

	/**
	 * Sends a down event and then an up event at one pixel, which the map takes as one tap on
	 * whatever lies there.
	 */
	private static void tap(MapView map, Point p) {
		map.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p.x, p.y, 0));
	}

	@Test
	public void mapShowsMarkersPopupsAndCards() throws Exception {
		JSONArray stores = server.state.getJSONObject("lists").getJSONObject("shops").getJSONArray("listItems");
		// Appends a copy of store 1 to the end, then overwrites index 1 with an online shop whose
		// coordinates are blank strings. The overlay assertion below counts markers with this
		// blank entry present.
		stores.put(stores.get(1)).put(1, new JSONObject("{\"title\": \"网店\", \"detail\": {\"mapItem\": {\"latitude\": \"\", \"longitude\": \"\", \"title\": \"网店\"}}}"));
		BaseActivity screen = openEntry(home, "门店");
		assertFalse(MyApplication.instance.mapKeyValid);
		MapView map = CListMapView.getMapView();
		// Latitude is in E6 units, so 31230000 means a centre at 31.23 degrees.
		assertEquals(31230000, map.getMapCenter().getLatitudeE6());
		assertEquals(14, map.getZoomLevel());
		// The store markers are in the overlay at index 1 of the map's overlays.
		MapItemOverlay overlay = (MapItemOverlay) map.getOverlays().get(1);
		assertEquals(2, overlay.size());
		Point second = map.getProjection().toPixels(overlay.getItem(1).getPoint(), null);
		// The first tap on the second marker opens its popup with the store title. A second tap on
		// the same marker opens that store's action.
		tap(map, second);
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		assertEquals("南京路店", ((TextView) CListMapView.getPopupView().findViewById(R.id.popText)).getText().toString());
		tap(map, second);
		assertEquals("about", ((ActionItem2) waitForNext(screen, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		Point first = map.getProjection().toPixels(overlay.getItem(0).getPoint(), null);
		// Two taps on the first marker open a MapCardActivity rather than an action screen. The
		// looper is idled so the card's posted content is in place before it is read.
		tap(map, first);
		tap(map, first);
		MapCardActivity card = next(screen, MapCardActivity.class);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(text(card.findViewById(R.id.base_content), "中山路100号"));
		assertEquals("中山路店", ((TextView) card.findViewById(R.id.base_title)).getText().toString());
		// The direct button starts a dial intent with the store's phone number as a tel: URI.
		card.findViewById(R.id.map_directbutton).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-12345678", dial.getDataString());
	}

	@Test
	public void locateFollowsTheDeviceAndTheMapFollowsTheScreen() throws Exception {
		// With coarse location granted and a last known network location of 31.5, 120.25, locating
		// centres the map at 31500000 in E6 units.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(31.5);
		here.setLongitude(120.25);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		View row = text(main.getContentView(home), "门店");
		// Climbs from the entry's text view to its enclosing ListView so the entry can be clicked
		// by position.
		while (!(row instanceof ListView)) {
			row = (View) row.getParent();
		}
		((ListView) row).performItemClick(null, 5, 0);
		// The controller is kept so the test can drive pause, resume, state saving and destruction
		// on the map screen.
		ActivityController<BaseActivity> controller = nextController(home, BaseActivity.class);
		BaseActivity screen = controller.get();
		View locate = screen.findViewById(R.id.map_locate);
		// The first click on locate starts the location client and the compass. The second click
		// stops the client.
		locate.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		CListMapView view = find(screen.findViewById(R.id.base_content), CListMapView.class);
		assertTrue(CListMapView.getLocationClient(view).isStarted());
		assertTrue(CListMapView.getCompass(view).isCompassEnable());
		assertEquals(31500000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		locate.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		// Each activity lifecycle step is forwarded to the MapView, which shows up as its paused
		// and destroyed flags.
		controller.pause();
		assertTrue(CListMapView.getMapView().isPaused());
		controller.resume();
		assertFalse(CListMapView.getMapView().isPaused());
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		// The saved state keeps the zoom under "map.zoom", matching the start zoom of 14.
		assertEquals(14, state.getInt("map.zoom"));
		controller.pause().stop().destroy();
		assertTrue(CListMapView.getMapView().isDestroyed());
	}

	private static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * Sensor timestamps are in nanoseconds, so each shake is stamped two seconds after the one
	 * before. Being static, the value keeps rising across tests in the same JVM.
	 */
	private static long time = 2000000000L;

	private static void shake() {
		time += 2000000000L;
		// An x reading of 30 is about three times the pull of gravity.
		SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {30, 0, 0}).setTimestamp(time).build();
		shadowOf(sensors()).sendSensorEventToListeners(event);
	}

	@Test
	public void shakeLoadsAnItemIntoItsPanel() throws Exception {
		// Registers an accelerometer so getDefaultSensor finds one for the shake screen and for
		// shake().
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BaseActivity screen = openEntry(home, "摇一摇");
		View panel = screen.findViewById(R.id.shake_result);
		assertEquals(View.GONE, panel.getVisibility());
		shake();
		waitUntil(() -> panel.getVisibility() == View.VISIBLE);
		String title = ((TextView) screen.findViewById(R.id.shake_title)).getText().toString();
		// The server's shake result may be either item, so both titles pass. The action parameter
		// checked below follows whichever title came back.
		assertTrue(title.equals("双人套餐") || title.equals("新品试吃"));
		assertTrue(((TextView) screen.findViewById(R.id.shake_subtitle)).getText().toString().startsWith("价格："));
		screen.findViewById(R.id.shake_action).performClick();
		String param = ((ActionItem2) waitForNext(screen, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam;
		assertEquals(title.equals("双人套餐") ? "sale" : "new", param);
		// With the lists removed, the second shake fails. Its error dialog hides the positive
		// button, and exactly two Shake requests show that nothing retried on its own.
		server.state.remove("lists");
		shake();
		AlertDialog error = waitForDialog(screen.getString(R.string.loading_error_shake));
		assertEquals(View.GONE, error.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/list/Shake")).count());
	}
}
