/*
 * Sets up the web view and toolbar, then a worker thread fetches the advert config and waits on a
 * latch before the page loads. When there is no advert image, the latch opens at once; otherwise
 * an icon task loads the splash image, and the latch stays closed until some holder of
 * getLoadLatch counts it down. Once the latch opens, the page at the url extra loads, and the
 * splash either stays for its display time or hides at once. Touch and drag state live in fields
 * that outside code reaches through static accessors.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;

import unnamed.AdvConfig;
import unnamed.ApiClient;
import unnamed.HideViewRunnable2;
import unnamed.HtmlViewSetup;
import unnamed.IconLoadTask;

/**
 * A web page at the "url" extra with a toolbar under it. When the page config asks, touching the
 * page hides the toolbar for a drag handle that brings it back, beside a floating back button.
 * The splash advert that the server names shows first, for its time.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Static and replaced on each onCreate, so getLoadLatch returns the latch of the most recently
	 * created screen.
	 */
	private static CountDownLatch loadLatch;
	public final Handler handler = new Handler();
	public WebView webView;
	/**
	 * Starts as a fresh config, which stays in place when the load throws.
	 */
	public AdvConfig pageConfig = new AdvConfig();
	/**
	 * Set only when the config names an image.
	 */
	public AdvConfig splashConfig;
	private View toolbar;
	private View dragHandle;
	private View dragOverlay;
	private View splashView;
	/**
	 * Posted after the splash display time when the image has loaded.
	 */
	private final Runnable hideRunnable = new HideViewRunnable2(this);
	private int lastTouchY;
	private boolean moved;
	private boolean touching;
	/**
	 * Set from outside through setImageLoaded; it decides whether the splash lingers once the
	 * latch opens.
	 */
	private boolean imageLoaded;
	/**
	 * Set from outside; onActivityResult answers it once and then clears it.
	 */
	private ValueCallback uploadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		loadLatch = new CountDownLatch(1);
		webView = (WebView) findViewById(R.id.html_web);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this view.
		webView.setWebViewClient(new WebViewClient());
		toolbar = findViewById(R.id.html_toolbar);
		dragHandle = findViewById(R.id.html_drag_handle);
		dragOverlay = findViewById(R.id.html_drag_overlay);
		splashView = findViewById(R.id.html_splash);
		new HtmlViewSetup(this);
		findViewById(R.id.html_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (webView.canGoBack()) {
					webView.goBack();
				}
			}
		});
		findViewById(R.id.html_forward).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (webView.canGoForward()) {
					webView.goForward();
				}
			}
		});
		findViewById(R.id.html_reload).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webView.reload();
			}
		});
		// A worker thread, because fetching the config is network work and awaiting the latch
		// blocks.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					pageConfig = ApiClient.loadAdvConfig(HtmlModeActivity.this);
				} catch (Exception e) {
					ApiClient.log("no splash advert: " + e);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Runs on the main thread: an empty image url opens the latch at once.
						if (pageConfig.imageUrl.equals("")) {
							loadLatch.countDown();
						} else {
							// The splash config is set before the icon task starts, so it is ready
							// when the display time is read later.
							splashConfig = pageConfig;
							new IconLoadTask(HtmlModeActivity.this, HtmlModeActivity.this,
									(ImageView) findViewById(R.id.html_splash_icon), splashConfig.items)
									.execute(new String[] {splashConfig.imageUrl});
						}
					}
				});
				try {
					// Blocks the worker until the latch opens; an interrupt gives up without
					// loading the page.
					loadLatch.await();
				} catch (InterruptedException e) {
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The page loads only after the latch opens. If the image loaded, the
						// splash hides after displayTime milliseconds; otherwise it hides now.
						webView.loadUrl(getIntent().getStringExtra("url"));
						if (imageLoaded) {
							handler.postDelayed(hideRunnable, splashConfig.displayTime);
						} else {
							splashView.setVisibility(View.GONE);
						}
					}
				});
			}
		}).start();
	}

	/** A file that the chooser picked goes to the page that asked for it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 feeds the callback. A cancelled or empty pick sends null, so the
		// page still gets an answer, and the callback is cleared so it is answered once.
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadCallback = null;
		}
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static void setImageLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.imageLoaded = loaded;
	}

	public static View getSplashView(HtmlModeActivity activity) {
		return activity.splashView;
	}

	public static Runnable getHideRunnable(HtmlModeActivity activity) {
		return activity.hideRunnable;
	}

	public static View getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static View getDragHandle(HtmlModeActivity activity) {
		return activity.dragHandle;
	}

	public static View getFloatingView(HtmlModeActivity activity) {
		return activity.dragHandle;
	}

	public static View getDragOverlay(HtmlModeActivity activity) {
		return activity.dragOverlay;
	}

	/** The lowest that the handle may be dragged: the bottom of the screen's content. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// The height of the handle's parent view.
		return ((View) activity.dragHandle.getParent()).getHeight();
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}
}
