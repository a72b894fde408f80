/*
 * Posted to the UI thread during startup; it prepares the web view, then registers the
 * PhoneGapZhuiPlugin service class with the view's plugin manager.
 */
package unnamed;

import cn.zhui.client2766255.PhoneGap;

final class PluginRegisterTask implements Runnable {
	private SplashAdvTask owner;

	PluginRegisterTask(SplashAdvTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PhoneGap.prepareWebView(owner.phoneGap);
		PhoneGap.getWebView(owner.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2766255.PhoneGapZhuiPlugin");
	}
}
