/*
 * Handles a tap on the loaded advertisement image: it dispatches the first entry of the load
 * task's item list, cancels the pending hide task, hides the advert frame and counts down the
 * advert-done latch. An empty list makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.PhoneGap;

final class AdvClickListener implements View.OnClickListener {
	private IconLoadTask2 holder;

	AdvClickListener(IconLoadTask2 holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		if (holder.items.size() > 0) {
			ActionDispatcher.dispatch(holder.phoneGap, (ActionItem2) holder.items.get(0), null);
			holder.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(holder.phoneGap));
			PhoneGap.getAdvFrame(holder.phoneGap).setVisibility(View.GONE);
			PhoneGap.advDoneLatch().countDown();
		}
	}
}
