/*
 * Shows a source's pictures in a web view with a control panel. A background load task is started
 * last in onCreate, after the web view's clients and listeners are set. The nested Controls
 * manages the panel's visibility through the activity's single Handler. touch() shows the panel
 * and restarts a three-second hide timer. toggle() cancels that timer and flips the panel. Because
 * the same Controls instance is both the caller and the posted runnable, removeCallbacks(this)
 * cancels only a pending hide.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.CloseActivityClickListener;
import unnamed.ViewerButtonClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerLoadTask;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebViewClient;

/**
 * The pictures of a source in a web view, with controls (close, the actions list) that a touch
 * shows for a while and the button shows or hides.
 */
public class ImageViewerActivity extends Activity {
	/** The controls: shown by a touch for three seconds, or switched by the button. */
	public final class Controls implements Runnable {
		/**
		 * Removing before posting keeps at most one hide pending, so repeated touches move the
		 * hide to three seconds after the last one.
		 */
		public void touch() {
			show(true);
			handler.removeCallbacks(this);
			handler.postDelayed(this, 3000);
		}

		/**
		 * Cancels any pending hide first, so a panel shown here stays until the next toggle or
		 * until a later touch starts a new timer.
		 */
		public void toggle() {
			handler.removeCallbacks(this);
			show(panel.getVisibility() != View.VISIBLE);
		}

		@Override
		public void run() {
			show(false);
		}

		private void show(boolean shown) {
			panel.setVisibility(shown ? View.VISIBLE : View.GONE);
		}
	}

	public final Controls controls = new Controls();
	/**
	 * Created while the activity is built on the main thread, so the posted hide runs there, where
	 * views may be changed.
	 */
	private final Handler handler = new Handler();
	private View panel;
	private String source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		source = getIntent().getStringExtra("SourceID");
		panel = findViewById(R.id.viewer_controls);
		WebView web = (WebView) findViewById(R.id.viewer_web);
		web.setWebViewClient(new ViewerWebViewClient(this));
		web.setWebChromeClient(new ViewerChromeClient(this));
		web.setOnTouchListener(new ViewerFocusTouchListener(this));
		panel.setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_toggle).setOnClickListener(new ViewerButtonClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new CloseActivityClickListener(this));
		new ViewerLoadTask(this, source).execute();
	}

	public WebView getWebView() {
		return (WebView) findViewById(R.id.viewer_web);
	}

	public ListView getActionList() {
		return (ListView) findViewById(R.id.viewer_actions);
	}

	public static String getSource(ImageViewerActivity activity) {
		return activity.source;
	}
}
