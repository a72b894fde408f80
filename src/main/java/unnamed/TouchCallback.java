package unnamed;

import android.view.MotionEvent;

/** Told of each touch on its owner's screen. */
public interface TouchCallback {
	/**
	 * Only sees each event; it returns nothing, so it cannot consume it.
	 */
	void onTouch(MotionEvent event);
}
