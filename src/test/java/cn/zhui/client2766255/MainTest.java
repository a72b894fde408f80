/*
 * Robolectric tests for the main activity, run against the stub.Server instance that setUp gets
 * from TestSupport. A typical test edits server.state (site, users, registrationClosed) before a
 * start, drives the activity, then checks its views and preferences and what the server kept in
 * state and requests. The app does its work off the main thread, so checks wait through waitUntil,
 * which idles the main looper and polls. Static values on main (registered, token, getPrefs) and
 * on ApiConfig are shared by every activity built within one test.
 */
package cn.zhui.client2766255;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.push.TuisongService;
import stub.Server;
import unnamed.ApiConfig;
import unnamed.DownloadStartListener;
import unnamed.MainWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Server server;

	@Before
	public void setUp() throws Exception {
		server = server();
	}

	/**
	 * Builds main from the package's launch intent and returns once the site data is loaded or any
	 * dialog is showing, so tests of a failed load can use it too.
	 */
	private main start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("cn.zhui.client2766255");
		final main activity = Robolectric.buildActivity(main.class, intent).setup().get();
		waitUntil(() -> main.getSiteData(activity) != null || ShadowDialog.getLatestDialog() != null);
		return activity;
	}

	/**
	 * The "login" preferences file, where the tests read the kept loginstr, username and password.
	 */
	private SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	@Test
	public void startShowsSplashThenLoadsTheSiteAndItsWebHome() throws Exception {
		// Set before start, so the first site load already carries this home URL.
		server.state.getJSONObject("site").put("homeUrl", "/site/Home.aspx");
		main activity = start();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
		// The splash is still up right after the load; the test expects it to be gone once the
		// looper clock has moved on 3 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
		assertEquals(2, main.getSiteData(activity).actionItems.size());
		WebView web = activity.findViewById(R.id.home_web);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/site/Home.aspx"));
		// Robolectric's WebView only records the URL it is given and loads nothing, so the
		// client's onPageFinished is called by hand; that call is what shows the web view and
		// hides content_view.
		new MainWebViewClient(activity).onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.content_view).getVisibility());
		// The visit reaches the server in the background, so the test waits for exactly one entry
		// in visits.
		waitUntil(() -> server.state.getJSONArray("visits").length() == 1);
	}

	@Test
	public void touchHidesTheSplash() throws Exception {
		main activity = start();
		View splash = activity.findViewById(R.id.splash);
		// A single ACTION_DOWN at (1, 1) is enough to hide the splash without waiting for the 3 s.
		splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, splash.getVisibility());
	}

	@Test
	public void homeLinksAreTakenByTheApp() throws Exception {
		main activity = start();
		waitUntil(() -> main.getSiteData(activity) != null);
		MainWebViewClient client = new MainWebViewClient(activity);
		WebView web = activity.findViewById(R.id.home_web);
		// action: links are handled by the app (true), while a plain http URL is left to the
		// WebView (false).
		assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
		assertFalse(client.shouldOverrideUrlLoading(web, "http://example.com/"));
		// A group that the site does not hold is asked of the server.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:7"));
		waitUntil(() -> server.requests.stream().anyMatch(r -> r.contains("/action/ActionItems.aspx?GroupID=7")));
		// Both links' pages open; waiting for them leaves no load to end in the next test.
		java.util.List<String> opened = new java.util.ArrayList<>();
		// Each poll drains every intent started so far, since the two pages may open in either
		// order; the wait ends once two have been collected.
		waitUntil(() -> {
			for (Intent page; (page = shadowOf(activity).getNextStartedActivity()) != null;) {
				opened.add(page.getStringExtra("ActionParam"));
			}
			return opened.size() == 2;
		});
		assertTrue(opened.containsAll(java.util.Arrays.asList("news", "about")));
	}

	@Test
	public void failedLoadOffersRetryAndCancel() throws Exception {
		// noticeId is cleared on the site object before it is taken out, so the object that is put
		// back later has an empty noticeId.
		server.state.getJSONObject("site").put("noticeId", "");
		// With no site in state, the test expects the site request to fail with a dialog whose
		// message holds "HTTP 500".
		Object site = server.state.remove("site");
		main activity = start();
		AlertDialog dialog = dialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("HTTP 500"));
		server.state.put("site", site);
		// The site is back in state, so the retry from the positive button loads it.
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		waitUntil(() -> main.getSiteData(activity) != null);
		server.state.remove("site");
		// The RELOAD extra on a new intent makes the already loaded activity fetch the site again,
		// which fails a second time.
		activity.onNewIntent(new Intent().putExtra("RELOAD", true));
		// The wait must see a different dialog object from the first one, and it must be showing.
		waitUntil(() -> dialog() != dialog && dialog().isShowing());
		click(dialog(), AlertDialog.BUTTON_NEGATIVE);
		// The negative button cancels and finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstStartRegistersAndKeepsTheLogin() throws Exception {
		main activity = start();
		// Registration is finished only when main.registered is set and a non-empty loginstr has
		// been stored.
		waitUntil(() -> main.registered && !login().getString("loginstr", "").equals(""));
		// The third entry in users (index 2) is the account registered by this start; its
		// loginString, username and password must be copied into the login preferences and
		// ApiConfig.
		JSONObject user = server.state.getJSONArray("users").getJSONObject(2);
		assertEquals(user.getString("loginString"), login().getString("loginstr", ""));
		assertEquals(user.getString("username"), login().getString("username", ""));
		assertEquals(user.getString("password"), login().getString("password", ""));
		assertEquals(user.getString("loginString"), ApiConfig.loginString);
		String name = user.getString("username");
		// One of the shown dialogs must give the new username, and that same message must also
		// hold the password.
		String shown = ShadowDialog.getShownDialogs().stream().map(d -> String.valueOf(shadowOf((AlertDialog) d).getMessage()))
				.filter(m -> m.contains(name)).findFirst().get();
		assertTrue(shown.contains(user.getString("password")));
		// A later start with the kept login registers no one.
		Robolectric.buildActivity(main.class).setup();
		waitUntil(() -> server.requests.stream().filter(r -> r.startsWith("/site/Index")).count() == 2);
		assertEquals(3, server.state.getJSONArray("users").length());
	}

	@Test
	public void failedRegistrationSaysWhy() throws Exception {
		// With registrationClosed set, the server's refusal text must be shown as the message
		// exactly, and loginstr stays empty.
		server.state.put("registrationClosed", true);
		main activity = start();
		waitUntil(() -> ShadowDialog.getShownDialogs().stream()
				.anyMatch(d -> String.valueOf(shadowOf((AlertDialog) d).getMessage()).equals("暂停自动注册")));
		assertEquals("", login().getString("loginstr", ""));
		// A registration that gets no answer says so too, and the site loads without waiting for it.
		server.state.remove("registrationClosed");
		// With users removed, registration gets no answer; the second start is expected to show
		// connection_failed.
		server.state.remove("users");
		start();
		waitForDialog(activity.getString(R.string.connection_failed));
		// The register latch must have counted down to zero even though registration failed, so
		// the site load did not wait on it.
		assertEquals(0, main.getRegisterLatch().getCount());
	}

	@Test
	public void pushTokenIsBoundOnceAndTheServiceStarts() throws Exception {
		start();
		// haveSend in main's prefs is set once the token has been bound on the server.
		waitUntil(() -> main.getPrefs().getBoolean("haveSend"));
		assertEquals(main.token, server.state.getJSONArray("tokens").getJSONObject(0).getString("token"));
		// Binding also starts TuisongService.
		assertEquals(TuisongService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		main again = Robolectric.buildActivity(main.class).setup().get();
		waitUntil(() -> main.getSiteData(again) != null);
		// The second activity loads its site, and the sleep gives any second bind time to reach
		// the server; the tokens array must still hold one entry.
		Thread.sleep(300);
		assertEquals(1, server.state.getJSONArray("tokens").length());
	}

	@Test
	public void updateNoticeYesKeepsItsIdAndOpensItsUrl() throws Exception {
		main activity = start();
		// Only this start's notice: a load left running by an earlier test may show one for its own activity.
		java.util.function.Predicate<Dialog> mine = d -> ((ContextWrapper) d.getContext()).getBaseContext() == activity
				&& String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith("新版本");
		waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(mine));
		AlertDialog notice = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(mine).findFirst().get();
		// The positive button stores the notice id and check date in main's prefs, then starts a
		// view intent for the notice URL.
		click(notice, AlertDialog.BUTTON_POSITIVE);
		assertEquals("n1", main.getPrefs().getString("NotifyLastID"));
		assertEquals("2026-12-01", main.getPrefs().getString("NotifyLastCheckDate"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertTrue(view.getDataString().endsWith("/site/Home.aspx"));
	}

	@Test
	public void locationSetsTheParameterAndStartsTheLoad() throws Exception {
		// With coarse location granted and the network provider on, main waits for a location fix
		// before loading, so nothing has started right after setup.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		assertFalse(main.isLoadContentStarted(activity));
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(31.5);
		location.setLongitude(120.25);
		// Delivering the fix starts the load: 31.5 and 120.25 become "31.5,120.25" in ApiConfig,
		// and the comma appears as %2C in the /site/Index request.
		shadowOf(main.getLocationManager(activity)).simulateLocation(location);
		waitUntil(() -> main.getSiteData(activity) != null);
		assertEquals("31.5,120.25", ApiConfig.locationParam);
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/site/Index") && r.contains("Location=31.5%2C120.25")));
	}

	@Test
	public void downloadAsksFirst() throws Exception {
		main activity = start();
		// Arguments are the URL, then user agent, content disposition and MIME type as empty
		// strings, then a length of 1.
		new DownloadStartListener(activity).onDownloadStart("http://example.com/a.apk", "", "", "", 1);
		AlertDialog dialog = dialog();
		assertEquals(activity.getString(R.string.downloadstart_msg), shadowOf(dialog).getMessage().toString());
		// Nothing starts until the user agrees; the positive button then starts a view intent with
		// the download URL as its data.
		assertNull(shadowOf(activity).getNextStartedActivity());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://example.com/a.apk", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
