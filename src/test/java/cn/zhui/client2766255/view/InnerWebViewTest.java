/*
 * Tests of the in-app browser opened by dispatching a URL action. setUp dispatches that action
 * from a plain activity and keeps both the started BaseActivity and the InnerWebView inside it.
 * The tests call the WebViewClient, WebChromeClient and download listener directly through
 * Robolectric shadows, and they send touch events to check how the toolbar and the floating
 * handles swap and move.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import stub.Server;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.UrlTarget;

@RunWith(RobolectricTestRunner.class)
public class InnerWebViewTest {
	private Server server;
	private BaseActivity browser;
	private InnerWebView view;

	@Before
	public void setUp() throws Exception {
		server = server();
		// A plain activity serves as the launching context, so the browser comes only from
		// ActionDispatcher.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The URL is the server_url resource followed by the home page path.
		ActionItem2 item = new ActionItem2(new UrlTarget(from.getString(R.string.server_url) + "/site/Home.aspx"));
		ActionDispatcher.dispatch(from, item, null);
		browser = next(from, BaseActivity.class);
		view = find(browser.findViewById(R.id.base_content), InnerWebView.class);
	}

	/**
	 * Builds a touch at x 10 and the given y, with down time 0.
	 */
	private static MotionEvent touch(int action, float y) {
		return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0);
	}

	@Test
	public void opensTheUrlFollowsTheTitleAndDispatchesAppLinks() throws Exception {
		assertTrue(shadowOf(view.webView).getLastLoadedUrl().endsWith("/site/Home.aspx"));
		// Overrides getTitle so onPageFinished reads a known title, which the browser copies into
		// base_title.
		WebView titled = new WebView(browser) {
			@Override
			public String getTitle() {
				return "首页标题";
			}
		};
		shadowOf(view.webView).getWebViewClient().onPageFinished(titled, "http://127.0.0.1:18266/site/Home.aspx");
		waitUntil(() -> "首页标题".equals(((TextView) browser.findViewById(R.id.base_title)).getText().toString()));
		// A finished page is reported once to the server as a visit.
		waitUntil(() -> server.state.getJSONArray("visits").length() == 1);
		// Ordinary http links stay in the WebView and are not overridden. An actiongroup: link is
		// taken over and opens the app's about screen.
		assertFalse(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "http://example.com/a"));
		assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "actiongroup:7"));
		BaseActivity about = waitForNext(browser, BaseActivity.class);
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.base_title)).getText().toString());
	}

	@Test
	public void toolbarButtonsAndHandles() throws Exception {
		browser.findViewById(R.id.inner_reload).performClick();
		assertEquals(1, shadowOf(view.webView).getReloadInvocations());
		// Two history entries let back call goBack instead of closing the browser.
		shadowOf(view.webView).pushEntryToHistory("http://example.com/1");
		shadowOf(view.webView).pushEntryToHistory("http://example.com/2");
		browser.findViewById(R.id.inner_back).performClick();
		assertEquals(1, shadowOf(view.webView).getGoBackInvocations());
		assertFalse(browser.isFinishing());
		// A touch on the page swaps the toolbar for the handles; a tap on the right one brings it back.
		view.webView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, view.goback.getVisibility());
		// The decor is measured and laid out at 320 by 480 so the handles have real positions
		// before the drag.
		browser.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		browser.getWindow().getDecorView().layout(0, 0, 320, 480);
		int top = view.goback.getTop();
		// Dragging from y 100 to y 60 moves the back handle and the menu handle up together by 40
		// pixels.
		view.goback.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
		view.goback.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60));
		view.goback.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60));
		assertEquals(top - 40, view.goback.getTop());
		assertEquals(top - 40, view.menu.getTop());
		// A down and an up at the same y count as a tap on the menu handle.
		view.menu.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
		view.menu.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100));
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
		assertEquals(View.GONE, view.menu.getVisibility());
		// With nothing to go back to, back closes the browser.
		shadowOf(view.webView).setCanGoBack(false);
		browser.findViewById(R.id.inner_back).performClick();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void errorsDownloadsFilesAndAlerts() throws Exception {
		// The error description from the WebViewClient is shown in a dialog.
		shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -2, "找不到服务器", "http://x/");
		waitForDialog("找不到服务器");
		// A download asks first. Accepting starts an activity whose data is the file URL.
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://example.com/f.zip", "", "", "", 1);
		click(waitForDialog(browser.getString(R.string.download_remind)), AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://example.com/f.zip", shadowOf(browser).getNextStartedActivity().getDataString());
		// A one-slot array lets the lambda store the chosen URIs.
		Uri[][] picked = new Uri[1][];
		WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
		chrome.onShowFileChooser(view.webView, uris -> picked[0] = uris, new WebChromeClient.FileChooserParams() {
			public int getMode() { return 0; }
			public String[] getAcceptTypes() { return new String[] {"image/*"}; }
			public boolean isCaptureEnabled() { return false; }
			public CharSequence getTitle() { return null; }
			public String getFilenameHint() { return null; }
			public Intent createIntent() { return null; }
		});
		ShadowActivity.IntentForResult chooser = shadowOf(browser).getNextStartedActivityForResult();
		// The file chooser is started with request code 1. The result delivered for that request
		// passes its data URI on to the page's callback.
		assertEquals(1, chooser.requestCode);
		shadowOf(browser).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals("content://pics/1", picked[0][0].toString());
		// A JsResult with a no-op listener is enough for the alert's message to be shown in a
		// dialog.
		chrome.onJsAlert(view.webView, "", "脚本提示", new android.webkit.JsResult(result -> { }));
		waitForDialog("脚本提示");
	}
}
