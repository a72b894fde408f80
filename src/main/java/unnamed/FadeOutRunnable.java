/*
 * Fades the splash view from full opacity to none over 1000 ms and sets it to GONE. Both steps act
 * on the view returned by main.getSplashView for the held activity.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2766255.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;

	public FadeOutRunnable(main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation aa = new AlphaAnimation(1.0F, 0.0F);
		aa.setDuration(1000L);
		main.getSplashView(this.activity).startAnimation(aa);
		main.getSplashView(this.activity).setVisibility(View.GONE);
	}
}
