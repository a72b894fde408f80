/*
 * Fades the splash view from opaque to transparent over 1000 ms, hides its container, and counts
 * down advDoneLatch so that startup can go on to opening the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2766255.PhoneGap;

public final class SplashFadeOutTask implements Runnable {
private PhoneGap phoneGap;
	
	public SplashFadeOutTask(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(1000);
		PhoneGap.getSplashView(phoneGap).startAnimation(animation);
		PhoneGap.getSplashContainer(phoneGap).setVisibility(View.GONE);
		PhoneGap.advDoneLatch().countDown();
	}
}
