/*
 * Stacks two frames, the current entry under the next, and animates between them. setAnimation
 * starts the outgoing animation on currentView and the incoming one on nextView at the same time.
 * Filling the frames and swapping their contents between rolls is left to the caller.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/** Shows one entry and rolls to the next: the current one leaves as the next one comes. */
public class MyRoller extends FrameLayout {
	/**
	 * Both frames are public so that a caller can place entry views into them.
	 */
	public final FrameLayout currentView;
	public final FrameLayout nextView;

	public MyRoller(Context context, AttributeSet attrs) {
		super(context, attrs);
		currentView = new FrameLayout(context);
		nextView = new FrameLayout(context);
		addView(currentView);
		addView(nextView);
	}

	/** Rolls with the display mode's animation: 1 upwards, 2 fading, others sideways. */
	public void setAnimation(int displayMode) {
		Animation out;
		Animation in;
		// Mode 1 moves the current frame up by its own height while the next one rises from one
		// height below. Any mode other than 1 or 2 slides left by one width.
		if (displayMode == 1) {
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		} else if (displayMode == 2) {
			out = new AlphaAnimation(1, 0);
			in = new AlphaAnimation(0, 1);
		} else {
			out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
			in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		}
		// Both animations last 500 ms. Only the outgoing one keeps its end state, so the current
		// frame stays moved out or faded after the roll.
		out.setDuration(500);
		out.setFillAfter(true);
		in.setDuration(500);
		currentView.startAnimation(out);
		nextView.startAnimation(in);
	}
}
