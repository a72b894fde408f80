/*
 * Final startup step, posted once the advert-done latch opens; it loads the launching intent's url
 * extra into the activity.
 */
package unnamed;

import cn.zhui.client2766255.PhoneGap;

final class OpenUrlTask implements Runnable {
	private SplashAdvTask owner;

	OpenUrlTask(SplashAdvTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// 目标页
		String url = owner.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.loadUrl(owner.phoneGap, url);
	}
}
