package cn.zhui.client2766255.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import unnamed.ItemStyle;

/** A text in a rounded frame of its style's colour. */
public class FrameTextView extends TextView {
	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** State 1 frames the text in the active colour, 2 in the plain text colour. */
	public void applyStyle(ItemStyle style, int state, DisplayMetrics metrics) {
		GradientDrawable background = new GradientDrawable();
		// The corners are 4 dp, which is 12 pixels at density 3.
		background.setCornerRadius(4 * metrics.density);
		// The stroke is at least 1 pixel: density 0.75 gives 1, density 3 gives 3. Any state but 1
		// takes the plain text colour.
		background.setStroke(Math.max(1, (int) metrics.density), state == 1 ? style.activeTextColor : style.textColor);
		setBackgroundDrawable(background);
	}
}
