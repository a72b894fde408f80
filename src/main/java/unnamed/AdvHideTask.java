/*
 * Posted to the UI thread; it schedules the activity's hide task to run config.displayTime
 * milliseconds later, starting the advert's display countdown.
 */
package unnamed;

import cn.zhui.client2766255.PhoneGap;

final class AdvHideTask implements Runnable {
	private SplashAdvTask owner;

	AdvHideTask(SplashAdvTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.phoneGap.handler.postDelayed(PhoneGap.getHideTask(owner.phoneGap), owner.phoneGap.config.displayTime);
	}
}
