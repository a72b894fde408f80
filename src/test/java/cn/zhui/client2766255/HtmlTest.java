/*
 * Robolectric tests of the two web screens, PhoneGap and HtmlModeActivity, against the test
 * server. Delayed steps are run by moving the main looper forward in time instead of waiting. The
 * tests cover the advert splash and its cached image, skipping the advert when the screen opens
 * again soon after, tapping the advert, the html mode's toolbar and drag handle, the exit
 * question, the file chooser and JavaScript alerts.
 */
package cn.zhui.client2766255;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.Server;
import unnamed.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class HtmlTest {
	private Server server;
	private main home;

	@Before
	public void setUp() throws Exception {
		server = server();
		home = startHome(false);
	}

	private static void later(int seconds) {
		// Runs the main-looper tasks due within the given number of seconds, which is how the
		// splash delays pass without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static String loaded(WebView web) {
		// The last address the web view was told to load; null when there is no web view or
		// nothing has loaded yet.
		return web == null ? null : shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void phoneGapShowsTheCachedAdvertThenThePageAndNotAgainWithinItsInterval() throws Exception {
		tapEntry(home, "网页应用");
		PhoneGap app = waitForNext(home, PhoneGap.class);
		waitUntil(() -> PhoneGap.getWebView(app) != null);
		assertNotNull(PhoneGap.getIconView(app).getDrawable());
		// The advert image must be cached in a file whose name comes from cacheKey of its address.
		assertTrue(app.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.cacheKey(app.config.imageUrl) + ".png").exists());
		// While the advert shows, the page isn't loaded yet.
		assertNull(loaded(PhoneGap.getWebView(app)));
		// Three seconds later the page loads and the splash container is gone.
		later(3);
		waitUntil(() -> loaded(PhoneGap.getWebView(app)) != null);
		assertTrue(loaded(PhoneGap.getWebView(app)).endsWith("/site/Home.aspx"));
		assertEquals(View.GONE, PhoneGap.getSplashContainer(app).getVisibility());

		// A second screen opened at once from the same intent has no advert icon and loads the
		// page straight away.
		PhoneGap again = Robolectric.buildActivity(PhoneGap.class, app.getIntent()).setup().get();
		waitUntil(() -> loaded(PhoneGap.getWebView(again)) != null);
		assertNull(PhoneGap.getIconView(again));
	}

	@Test
	public void tappingTheAdvertOpensItsActionAndThePage() throws Exception {
		PhoneGap app = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("url", "about:blank")).setup().get();
		waitUntil(() -> PhoneGap.getWebView(app) != null);
		// Tapping the advert loads the page's address and also opens the advert's action as a
		// BaseActivity.
		PhoneGap.getIconView(app).performClick();
		assertEquals("about:blank", loadedLater(app));
		BaseActivity page = waitForNext(app, BaseActivity.class);
		assertEquals("新品上市", ((android.widget.TextView) page.findViewById(R.id.base_title)).getText().toString());
	}

	private static String loadedLater(PhoneGap app) throws Exception {
		waitUntil(() -> loaded(PhoneGap.getWebView(app)) != null);
		return loaded(PhoneGap.getWebView(app));
	}

	@Test
	public void htmlModeHidesTheToolbarOnTouchAndDragsAndRestoresIt() throws Exception {
		tapEntry(home, "网页模式");
		HtmlModeActivity html = waitForNext(home, HtmlModeActivity.class);
		waitUntil(() -> loaded(html.webView) != null);
		assertEquals(View.VISIBLE, HtmlModeActivity.getSplashView(html).getVisibility());
		later(3);
		assertEquals(View.GONE, HtmlModeActivity.getSplashView(html).getVisibility());

		// A touch on the web view hides the toolbar and shows the drag handle.
		touch(html.webView, MotionEvent.ACTION_DOWN, 10);
		View toolbar = HtmlModeActivity.getToolbar(html);
		View handle = HtmlModeActivity.getDragHandle(html);
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, handle.getVisibility());
		// Lets layout run, so the handle's top is a real position.
		shadowOf(Looper.getMainLooper()).idle();
		int top = handle.getTop();
		// Dragging from y 100 to 140 must move the handle down 40 pixels; a drag leaves the
		// toolbar hidden.
		touch(handle, MotionEvent.ACTION_DOWN, 100);
		touch(handle, MotionEvent.ACTION_MOVE, 140);
		touch(handle, MotionEvent.ACTION_UP, 140);
		assertEquals(top + 40, handle.getTop());
		assertEquals(View.GONE, toolbar.getVisibility());
		// Down and up at the same y count as a tap, which brings the toolbar back and hides the
		// handle.
		touch(handle, MotionEvent.ACTION_DOWN, 140);
		touch(handle, MotionEvent.ACTION_UP, 140);
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, handle.getVisibility());
	}

	@Test
	public void withoutAnAdvertTheHtmlModeOpensAtOnceAndBackAsksToExit() throws Exception {
		// Without an advert in the server's state, the splash is hidden from the start.
		server.state.remove("adv");
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
		waitUntil(() -> loaded(html.webView) != null);
		assertEquals(View.GONE, HtmlModeActivity.getSplashView(html).getVisibility());
		// A tap on the drag overlay brings up the exit question. Its negative button only closes
		// the dialog and leaves the screen open.
		touch(HtmlModeActivity.getDragOverlay(html), MotionEvent.ACTION_DOWN, 50);
		touch(HtmlModeActivity.getDragOverlay(html), MotionEvent.ACTION_UP, 50);
		AlertDialog exit = waitForDialog("确定要退出吗？");
		click(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(html.isFinishing());
	}

	@Test
	public void fileInputOpensTheChooserAndAlertsShowAsDialogs() throws Exception {
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(html.webView).getWebChromeClient();
		Uri[] picked = new Uri[1];
		chrome.openFileChooser(value -> picked[0] = (Uri) value);
		// A second chooser request while the first is pending must not start another chooser; its
		// callback fails the test if it is used.
		chrome.openFileChooser(value -> fail("a second chooser opened"));
		Intent chooser = shadowOf(html).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertNull(shadowOf(html).getNextStartedActivityForResult());
		// Returning a content address delivers it to the first callback.
		shadowOf(html).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
		assertEquals(Uri.parse("content://files/1"), picked[0]);

		// JsResult has no public constructor, so it is built by reflection with a receiver that
		// ignores the answer.
		JsResult result = org.robolectric.util.ReflectionHelpers.callConstructor(JsResult.class,
				org.robolectric.util.ReflectionHelpers.ClassParameter.from(JsResult.ResultReceiver.class, (JsResult.ResultReceiver) r -> { }));
		// Returning true means the client handles the alert itself, by showing the message in a
		// dialog.
		assertTrue(chrome.onJsAlert(html.webView, "about:blank", "已保存", result));
		click(waitForDialog("已保存"), DialogInterface.BUTTON_NEGATIVE);
	}

	private static void touch(View view, int action, int y) {
		// Calls the view's touch listener directly with a made-up event at x 10 and the given y.
		shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 0, action, 10, y, 0));
	}
}
