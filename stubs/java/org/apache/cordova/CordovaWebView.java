/* Stand-in for Apache Cordova's web view (no registry serves the framework): a web view with its plugin manager. */
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

public class CordovaWebView extends WebView {
	public final PluginManager pluginManager = new PluginManager();

	public CordovaWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}
}
