/*
 * Gesture listener for a LayoutRelative that acts only while both its swipeEnabled and swipeActive
 * flags are set: a press then marks touch down on the layout, and a scroll returns true only when
 * it passes the direction check below.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2766255.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	private LayoutRelative layout;

	public SwipeGestureListener(LayoutRelative layout) {
		super();
		this.layout = layout;
	}

	public final boolean onDown(MotionEvent e) {
		if(this.layout.swipeEnabled && this.layout.swipeActive) {
			LayoutRelative.setTouchDown(this.layout, true);
		}
		// The result comes from the base class, which returns false for onDown.
		return super.onDown(e);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean claimed = true;
		if((e1 != null) && (e2 != null) && this.layout.swipeEnabled && this.layout.swipeActive) {
			if((!LayoutRelative.isTouchDown(layout)) && (LayoutRelative.getScrollListener(layout) != null)) {
				LayoutRelative.getScrollListener(layout);
			}
			// only a rightward, nearly horizontal drag counts
			if(!(((e1.getX() - e2.getX()) < 0) && (Math.abs(e1.getY() - e2.getY()) < 6))) {
				claimed = false;
			}
		} else {
			claimed = false;
		}
		return claimed;
	}

}
