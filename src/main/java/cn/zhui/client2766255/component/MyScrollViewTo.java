/*
 * A ScrollView whose scrollToTop sets up a glide and sends the first message to ScrollHandler. The
 * offset, step and flag used for the glide are exposed through static accessors.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/** A scroll view that can glide back to its top; a touch stops the glide. */
public class MyScrollViewTo extends ScrollView {
	private final ScrollHandler handler = new ScrollHandler(this);
	private int offset;
	private int step;
	private boolean autoScrolling;

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToTop() {
		offset = getScrollY();
		// The step is a tenth of the current scroll, at least one pixel, and negative toward the
		// top: from 450 pixels it is -45.
		step = -Math.max(1, offset / 10);
		autoScrolling = true;
		handler.sendEmptyMessage(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch clears the flag that isAutoScrolling reports, before the normal touch handling
		// runs.
		autoScrolling = false;
		return super.onTouchEvent(event);
	}

	public static int getOffset(MyScrollViewTo view) {
		return view.offset;
	}

	public static void setOffset(MyScrollViewTo view, int offset) {
		view.offset = offset;
	}

	public static void addOffset(MyScrollViewTo view, int delta) {
		view.offset += delta;
	}

	public static int getStep(MyScrollViewTo view) {
		return view.step;
	}

	public static boolean isAutoScrolling(MyScrollViewTo view) {
		return view.autoScrolling;
	}

	public static ScrollView getScrollView(MyScrollViewTo view) {
		return view;
	}
}
