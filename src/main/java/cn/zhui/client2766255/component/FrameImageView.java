/*
 * Draws a 2-pixel light grey stroke rectangle over the picture after the ImageView has drawn it.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view with a thin frame around its picture. */
public class FrameImageView extends ImageView {
	private final Paint frame = new Paint();

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		frame.setStyle(Paint.Style.STROKE);
		frame.setColor(0xFFCCCCCC);
		frame.setStrokeWidth(2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Inset by 1 pixel, half the stroke width, so the whole stroke lies inside the view's
		// bounds.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, frame);
	}
}
