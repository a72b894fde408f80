/*
 * Watches the touches passing to its children and closes the hosting activity when a gesture moves
 * right by more than a third of the layout's width. The gesture detector sees every intercepted
 * event, and the down position is recorded so that the move distance can be measured. The swipe
 * flags, the touch-down flag and the scroll listener are public or exposed through static
 * accessors for other classes.
 */
package cn.zhui.client2766255.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ScrollListener;
import unnamed.SwipeGestureListener;

/** The content of a screen: a long swipe to the right closes the screen. */
public class LayoutRelative extends RelativeLayout {
	public boolean swipeEnabled = true;
	public boolean swipeActive = true;
	private boolean touchDown;
	private ScrollListener scrollListener;
	private final GestureDetector detector;
	private float downX;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Each new gesture resets the touch-down flag and records its starting x.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDown = false;
			downX = event.getX();
		}
		// Closes only on a move that the detector reports as handled and that has gone right past
		// a third of the width, e.g. more than 360 pixels on a 1080-pixel layout. Returning true
		// takes the event away from the children.
		if (detector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_MOVE
				&& event.getX() - downX > getWidth() / 3 && getContext() instanceof Activity) {
			((Activity) getContext()).finish();
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	/** Whether a swipe may close the screen now: off while a child view scrolls sideways. */
	public void setTouchable(boolean touchable) {
		swipeActive = touchable;
	}

	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	public static ScrollListener getScrollListener(LayoutRelative layout) {
		return layout.scrollListener;
	}

	public static boolean isTouchDown(LayoutRelative layout) {
		return layout.touchDown;
	}

	public static void setTouchDown(LayoutRelative layout, boolean down) {
		layout.touchDown = down;
	}
}
