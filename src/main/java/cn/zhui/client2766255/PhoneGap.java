/*
 * Opens a web app in a Cordova web view after an optional splash advert. onCreate builds the
 * advert layout, a close button and a bottom bar. It then starts a thread that loads the advert
 * settings and runs SplashAdvTask on that same thread. The static accessors and the two latches
 * let those tasks reach the views and coordinate. Several getters return the same advLayout under
 * different names. The web view is made by prepareWebView and shown by loadUrl, which needs
 * prepareWebView to have run first.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.cordova.CordovaWebView;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.AdvPrefs;
import unnamed.ApiClient;
import unnamed.SplashAdvTask;
import unnamed.SplashFadeOutTask;

/**
 * A web app in the Cordova web view at the "url" extra. Before it, the splash advert that the
 * server names shows for its time, at most once in its interval (SplashAdvTask).
 */
public class PhoneGap extends Activity {
	/**
	 * Static and replaced in each onCreate, so a later instance's latches replace an earlier
	 * one's. With a count of 1, a single countDown releases every waiter.
	 */
	private static CountDownLatch advShown;
	private static CountDownLatch advDone;
	public final Handler handler = new Handler();
	/**
	 * Written on the loader thread. It stays null when loading throws, and is set to null when the
	 * image address is empty.
	 */
	public AdvConfig config;
	private AdvPrefs prefs;
	private LinearLayout advLayout;
	private LinearLayout rootLayout;
	private ImageView advImage;
	private TextView closeButton;
	private TextView bottomBar;
	private CordovaWebView webView;
	private boolean iconLoaded;
	private final Runnable hideTask = new SplashFadeOutTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		advShown = new CountDownLatch(1);
		advDone = new CountDownLatch(1);
		advLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.phonegap_adv, null);
		closeButton = new TextView(this);
		closeButton.setText(R.string.close);
		// Padding is in raw pixels, not dp, so the button's size on screen varies with density.
		closeButton.setPadding(24, 24, 24, 24);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancels the pending timed post of this same runnable before running it directly,
				// so the hide doesn't run a second time later.
				handler.removeCallbacks(hideTask);
				hideTask.run();
			}
		});
		bottomBar = new TextView(this);
		bottomBar.setText(R.string.app_name);
		// Network loading runs off the main thread. SplashAdvTask also runs here, after the load,
		// so any view work it does has to be posted to the main thread, as setAdvImage does.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					AdvConfig loaded = ApiClient.loadAdvConfig(PhoneGap.this);
					// If imageUrl were null, equals would throw. The catch below would then leave
					// config unchanged, and the advert task would still run.
					config = loaded.imageUrl.equals("") ? null : loaded;
				} catch (Exception e) {
					ApiClient.log("no splash advert: " + e);
				}
				// Runs whether or not loading succeeded, so the splash flow always continues, with
				// config null when there is no advert.
				new SplashAdvTask(PhoneGap.this).run();
			}
		}).start();
	}

	public static CountDownLatch advShownLatch() {
		return advShown;
	}

	public static CountDownLatch advDoneLatch() {
		return advDone;
	}

	public static LinearLayout getAdvLayout(PhoneGap activity) {
		return activity.advLayout;
	}

	public static View getAdvFrame(PhoneGap activity) {
		return activity.advLayout;
	}

	public static View getAdvView(PhoneGap activity) {
		return activity.advLayout;
	}

	public static View getSplashContainer(PhoneGap activity) {
		return activity.advLayout;
	}

	public static View getSplashView(PhoneGap activity) {
		return activity.advLayout;
	}

	public static View getTouchLayout(PhoneGap activity) {
		return activity.advLayout;
	}

	public static View getBackgroundLayout(PhoneGap activity) {
		return activity.advLayout;
	}

	public static LinearLayout getColumnLayout(PhoneGap activity) {
		return activity.advLayout;
	}

	public static LinearLayout getCenterLayout(PhoneGap activity) {
		return (LinearLayout) activity.advLayout.findViewById(R.id.adv_center);
	}

	public static LinearLayout getButtonLayout(PhoneGap activity) {
		return (LinearLayout) activity.advLayout.findViewById(R.id.adv_buttons);
	}

	public static LinearLayout getBottomLayout(PhoneGap activity) {
		return (LinearLayout) activity.advLayout.findViewById(R.id.adv_bottom);
	}

	public static TextView getCloseButton(PhoneGap activity) {
		return activity.closeButton;
	}

	public static TextView getBottomBar(PhoneGap activity) {
		return activity.bottomBar;
	}

	/** The advert's picture, shown in the middle of the splash once its size is set. */
	public static void setAdvImage(final PhoneGap activity, final ImageView image) {
		// The field is set at once on the calling thread, while adding the view is posted to the
		// main thread. getAdvImage can therefore return the image before it is on screen.
		activity.advImage = image;
		activity.handler.post(new Runnable() {
			@Override
			public void run() {
				getCenterLayout(activity).addView(image);
			}
		});
	}

	public static ImageView getAdvImage(PhoneGap activity) {
		return activity.advImage;
	}

	public static ImageView getIconView(PhoneGap activity) {
		return activity.advImage;
	}

	public static Runnable getHideTask(PhoneGap activity) {
		return activity.hideTask;
	}

	public static void setPrefs(PhoneGap activity, AdvPrefs prefs) {
		activity.prefs = prefs;
	}

	public static AdvPrefs getPrefs(PhoneGap activity) {
		return activity.prefs;
	}

	public static void setRootLayout(PhoneGap activity, LinearLayout layout) {
		activity.rootLayout = layout;
	}

	public static LinearLayout getRootLayout(PhoneGap activity) {
		return activity.rootLayout;
	}

	public static void markIconLoaded(PhoneGap activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	/** Whether the advert's picture came, so that it shows for its time. */
	public static boolean shouldShowAdv(PhoneGap activity) {
		return activity.iconLoaded;
	}

	/** Makes the web view in the root layout, where the page will show. */
	public static void prepareWebView(PhoneGap activity) {
		// A root layout given through setRootLayout is kept; otherwise a bare LinearLayout is made
		// here.
		if (activity.rootLayout == null) {
			activity.rootLayout = new LinearLayout(activity);
		}
		activity.webView = new CordovaWebView(activity);
		activity.rootLayout.addView(activity.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public static CordovaWebView getWebView(PhoneGap activity) {
		return activity.webView;
	}

	/** Shows the web view in place of the splash and opens the address. */
	public static void loadUrl(PhoneGap activity, String url) {
		// Replaces the splash content with the root layout. Without prepareWebView first, webView
		// is null and the next line throws.
		activity.setContentView(activity.rootLayout);
		activity.webView.loadUrl(url);
	}
}
