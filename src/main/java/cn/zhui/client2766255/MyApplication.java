package cn.zhui.client2766255;

import android.app.Application;
import android.os.Handler;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;

import unnamed.ActionItem2;
import unnamed.DelayedStartTask;
import unnamed.MapGeneralListener;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The application: holds what the screens share. */
public class MyApplication extends Application {
	public static MyApplication instance;
	/** The side menu of the site, set when main loads it. */
	public static ArrayList<ActionItem2> menuItems = new ArrayList<ActionItem2>();
	/** The address of the site's favourites page. */
	public static String favoriteUrl = "";
	/**
	 * Read through isPending and written through setPending.
	 */
	private boolean pending;
	/** The messaging app's SDK, for sharing to it. */
	public static IWXAPI wxApi;
	/** The addresses of the phone login's two links, as the site gives them. */
	public static String firstOptionUrl = "";
	public static String secondOptionUrl = "";
	/** The user of the phone login. */
	public static unnamed.UserInfo userInfo;
	/** How many products the user's cart holds (CartCountTask). */
	public static int cartCount;
	/** False after a logout from the options, until the next login or registration. */
	public static boolean loggedIn = true;
	/** False once the map manager refused the map key. */
	public boolean mapKeyValid = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first. isPending throws a NullPointerException if it is called before this runs.
		instance = this;
		CookieSyncManager.createInstance(this);
		// The app counts as starting for its first seconds: main shows its splash only then.
		pending = true;
		// This handler belongs to the main thread, so the task runs there about five seconds after
		// start.
		new Handler().postDelayed(new DelayedStartTask(this), 5000);
		// The last argument asks the SDK to check the app's signature.
		wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.weixin_app_id), true);
		// Initialised once per process with the key from the string resources.
		new BMapManager(this).init(getString(R.string.map_key), new MapGeneralListener());
	}

	/** Before the process ends: the web pages' cookies are written out, so that logins stay. */
	public void exitApp() {
		CookieSyncManager.getInstance().sync();
	}

	public static boolean isPending() {
		return instance.pending;
	}

	public static void setPending(MyApplication application, boolean pending) {
		application.pending = pending;
	}
}
