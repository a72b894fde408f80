/*
 * Closes the advert on a touch: cancels the scheduled hide task, hides the advert view and counts
 * down the advert-done latch so startup can go on to load the page.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.PhoneGap;

final class AdvTouchListener implements View.OnTouchListener {
	private AdvShowTask owner;

	AdvTouchListener(AdvShowTask owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.parent.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(owner.parent.phoneGap));
		PhoneGap.getAdvView(owner.parent.phoneGap).setVisibility(View.GONE);
		PhoneGap.advDoneLatch().countDown();
		// Returning true consumes the touch, so it is not passed on to other views.
		return true;
	}
}
