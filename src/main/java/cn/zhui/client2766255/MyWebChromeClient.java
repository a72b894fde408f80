package cn.zhui.client2766255;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web pages' chrome: hands a page's file input to openFileChooser, whose picked file
 * goes back to the page, and passes progress and titles on to the given client.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient chrome;

	public MyWebChromeClient(WebChromeClient chrome) {
		this.chrome = chrome;
	}

	/**
	 * All three overloads end in the one-argument form, which answers null at once, so the page's
	 * input never receives a file.
	 */
	public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
		openFileChooser(uploadMsg);
	}

	public void openFileChooser(ValueCallback uploadMsg) {
		uploadMsg.onReceiveValue(null);
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		// An input with no accept types passes "" as the type.
		String[] types = params.getAcceptTypes();
		openFileChooser(new ValueCallback<Uri>() {
			@Override
			public void onReceiveValue(Uri uri) {
				// A null answer stays null rather than becoming an empty array, and the web view
				// takes it as a cancel.
				callback.onReceiveValue(uri == null ? null : new Uri[] {uri});
			}
		}, types.length > 0 ? types[0] : "", "");
		// Returning true claims the request, so the callback must be answered exactly once or
		// later file inputs on the page stop working.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// The wrapped client may be null; progress and titles are then dropped.
		if (chrome != null) {
			chrome.onProgressChanged(view, progress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (chrome != null) {
			chrome.onReceivedTitle(view, title);
		}
	}
}
