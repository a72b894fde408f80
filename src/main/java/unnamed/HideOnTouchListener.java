/*
 * Hides the splash view as soon as it is touched. It removes the pending hide runnable from the
 * shared handler, sets the view GONE, and consumes the event by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.main;

public final class HideOnTouchListener implements View.OnTouchListener {
	private main activity;

	public HideOnTouchListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		main.getHandler().removeCallbacks(main.getHideRunnable(this.activity));
		main.getSplashView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
