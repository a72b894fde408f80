/*
 * Runs the app's start: onCreate shows the splash, stores a push token once, starts a registration
 * when no login is stored, and starts a background load of the site, waiting up to 3 seconds for a
 * network location when that is allowed. The load thread waits on the static registerLatch,
 * fetches the site, and posts either showSite or an error dialog to the shared main-thread
 * handler. showSite hands the site's menus and URLs to MyApplication, then shows the home page, a
 * new notice and a pending alarm's action. onNewIntent, onActivityResult and refreshAfterRegister
 * start later reloads.
 */
package cn.zhui.client2766255;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionDispatcher;
import unnamed.AlarmInfo;
import unnamed.ApiClient;
import unnamed.ApiConfig;
import unnamed.DownloadStartListener;
import unnamed.ErrorDialogRunnable;
import unnamed.FadeOutRunnable;
import cn.zhui.client2766255.component.ModulePageLayout;
import unnamed.HideOnTouchListener;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.PageLoadRunnable;
import unnamed.RegisterTask;
import unnamed.SPUtil;
import unnamed.SiteData;
import unnamed.StartupTask;
import unnamed.UpdateNoticeRunnable;

/**
 * The launcher: shows the splash, registers a first user, loads the site from the server and
 * shows its home page.
 */
public class main extends Activity {
	/** This device's push token. */
	public static String token = "";
	/** Set once the automatic registration succeeded. */
	public static boolean registered;
	/**
	 * Static and bound to the main looper, so background load threads and every instance post
	 * their UI work to the main thread through this one handler.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());
	private static SPUtil prefs;
	/**
	 * Starts at count 0, so a load that runs before onCreate sets it does not wait; onCreate
	 * replaces it each time.
	 */
	private static CountDownLatch registerLatch = new CountDownLatch(0);
	/**
	 * Reset to false in each onCreate and changed otherwise only through setPageReady;
	 * refreshAfterRegister reloads only while it is true.
	 */
	private static boolean pageReady;

	private SiteData siteData;
	private View splashView;
	private FadeOutRunnable hideRunnable;
	private LocationManager locationManager;
	private LocationUpdateListener locationListener;
	private Location location;
	/**
	 * Set when a load task is created, not when it runs, so the delayed fallback in onCreate sees
	 * a load that was already handed out.
	 */
	private boolean loadContentStarted;
	private ModulePageLayout pageRenderer;
	/** A notice opened from its alert: its action opens once the site is there. */
	private AlarmInfo alarm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new SPUtil(this);
		pageReady = false;
		setContentView(R.layout.main);
		pageRenderer = new ModulePageLayout(this);
		((ViewGroup) findViewById(R.id.page_view)).addView(pageRenderer);
		splashView = findViewById(R.id.splash);
		splashView.setOnTouchListener(new HideOnTouchListener(this));
		hideRunnable = new FadeOutRunnable(this);
		// With isPending true the splash stays for 3000 ms before hideRunnable runs; otherwise it
		// is hidden at once.
		if (MyApplication.isPending()) {
			handler.postDelayed(hideRunnable, 3000);
		} else {
			splashView.setVisibility(View.GONE);
		}
		// An empty stored token gets a random UUID, which later launches read back unchanged.
		if (prefs.getString("token").equals("")) {
			prefs.putString("token", UUID.randomUUID().toString());
		}
		token = prefs.getString("token");
		ApiConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// The count is 1 only when no login is stored, matching the RegisterTask started just
		// below; with a stored login the load does not wait.
		registerLatch = new CountDownLatch(ApiConfig.loginString.equals("") ? 1 : 0);
		if (ApiConfig.loginString.equals("")) {
			new RegisterTask(this).execute();
		}
		takeAlarm(getIntent());
		setLoading(this, true);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
				&& locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			// The load waits a moment for a location, which LocationUpdateListener hands over.
			locationListener = new LocationUpdateListener(this);
			// Asks for network updates at most every 60000 ms with no minimum distance; onDestroy
			// stops them.
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, locationListener);
			// If no load task was created within 3000 ms, the load starts without a location.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!loadContentStarted) {
						new Thread(createLoadTask(main.this)).start();
					}
				}
			}, 3000);
		} else {
			new Thread(createLoadTask(this)).start();
		}
	}

	/**
	 * Only an intent with a NewContent extra sets an alarm; if the site is already loaded its
	 * action opens now, otherwise showSite opens it.
	 */
	private void takeAlarm(Intent intent) {
		if (intent.hasExtra("NewContent")) {
			alarm = AlarmInfo.from(intent.getExtras());
			if (siteData != null) {
				openAlarm();
			}
		}
	}

	/** The notice's action: the site's action item of its id. */
	private void openAlarm() {
		// zhuiId indexes the site's action items; an id past the end is ignored, and the alarm is
		// cleared either way, so it opens at most once.
		if (alarm.zhuiId < siteData.actionItems.size()) {
			ActionDispatcher.dispatch(this, siteData.actionItems.get(alarm.zhuiId), null);
		}
		alarm = null;
	}

	/** The menu key opens the options menu. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startActivityForResult(new Intent(this, OptionListActivity.class), 0);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		takeAlarm(intent);
		if (intent.getBooleanExtra("RELOAD", false)) {
			setLoading(this, true);
			new Thread(createLoadTask(this)).start();
		}
	}

	/**
	 * A login or registration from the registration dialog loads the site with its login; a logout
	 * from the options forgets the login.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10099 forgets the login whatever the request; request 1 with RESULT_OK rereads the
		// stored login string before loading the site again.
		if (resultCode == 10099) {
			ApiConfig.forgetLogin(this);
		}
		if (requestCode == 1 && resultCode == RESULT_OK) {
			ApiConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			setLoading(this, true);
			new Thread(createLoadTask(this)).start();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(hideRunnable);
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		super.onDestroy();
	}

	/** Loads the site, then shows its home page; a failure shows the retry dialog. */
	public static Runnable createLoadTask(final main activity) {
		// Marked before the Runnable is returned, on the caller's thread.
		activity.loadContentStarted = true;
		return new Runnable() {
			@Override
			public void run() {
				try {
					// Reads the static latch when the task runs, so it waits for the registration
					// started by the latest onCreate; the await result is not checked, so after 10
					// seconds the load goes on anyway.
					registerLatch.await(10, TimeUnit.SECONDS);
					final SiteData site = ApiClient.loadSite(activity);
					// A status without success becomes an exception carrying the server's message,
					// so it reaches the same error dialog as a network failure.
					if (!site.status.success) {
						throw new Exception(site.status.message);
					}
					handler.post(new Runnable() {
						@Override
						public void run() {
							activity.showSite(site);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					handler.post(new ErrorDialogRunnable(activity, e));
				}
			}
		};
	}

	private void showSite(SiteData site) {
		siteData = site;
		MyApplication.menuItems = site.menuItems;
		MyApplication.favoriteUrl = site.favoriteUrl;
		MyApplication.firstOptionUrl = site.firstOptionUrl;
		MyApplication.secondOptionUrl = site.secondOptionUrl;
		// An empty homeUrl posts PageLoadRunnable instead of opening the web view.
		if (!site.homeUrl.equals("")) {
			WebView web = (WebView) findViewById(R.id.home_web);
			web.getSettings().setJavaScriptEnabled(true);
			web.setWebViewClient(new MainWebViewClient(this));
			web.setDownloadListener(new DownloadStartListener(this));
			web.loadUrl(site.homeUrl);
		} else {
			handler.post(new PageLoadRunnable(this));
		}
		// A notice shows only when its id is non-empty and differs from the stored NotifyLastID.
		if (!site.noticeId.equals("") && !site.noticeId.equals(prefs.getString("NotifyLastID"))) {
			handler.post(new UpdateNoticeRunnable(this, site.noticeUrl, site.noticeMessage,
					site.noticeId, site.noticeDate));
		}
		new Thread(new StartupTask(this)).start();
		// An alarm taken before the site came opens here, after siteData is set, which openAlarm
		// needs.
		if (alarm != null) {
			openAlarm();
		}
	}

	/** After the registration: the app is logged in, and a site loaded without the login is loaded again. */
	public static void refreshAfterRegister(Context context) {
		MyApplication.loggedIn = true;
		// Reloads only when pageReady is true and the context is this activity; otherwise only the
		// logged-in flag changes.
		if (pageReady && context instanceof main) {
			new Thread(createLoadTask((main) context)).start();
		}
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 100 running services and compares their class names exactly.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.findViewById(R.id.load_view).setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	public static void setPageReady(boolean ready) {
		pageReady = ready;
	}

	/**
	 * The static accessors below hand the shared handler, preferences and latch, and one
	 * activity's private fields, to code that holds a main reference.
	 */
	public static Handler getHandler() {
		return handler;
	}

	public static SPUtil getPrefs() {
		return prefs;
	}

	public static CountDownLatch getRegisterLatch() {
		return registerLatch;
	}

	public static SiteData getSiteData(main activity) {
		return activity.siteData;
	}

	public static View getContentView(main activity) {
		return activity.findViewById(R.id.page_view);
	}

	public static ModulePageLayout getPageRenderer(main activity) {
		return activity.pageRenderer;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static Runnable getHideRunnable(main activity) {
		return activity.hideRunnable;
	}

	public static Location getLocation(main activity) {
		return activity.location;
	}

	public static void setLocation(main activity, Location location) {
		activity.location = location;
	}

	public static LocationManager getLocationManager(main activity) {
		return activity.locationManager;
	}

	public static boolean isLoadContentStarted(main activity) {
		return activity.loadContentStarted;
	}
}
