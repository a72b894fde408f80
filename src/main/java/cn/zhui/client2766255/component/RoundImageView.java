package cn.zhui.client2766255.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view that shows its picture in a circle, as avatars are shown. */
public class RoundImageView extends ImageView {
	private final Path clip = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Reset on each draw, so circles from earlier sizes do not pile up in the path.
		clip.reset();
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		// The clip is set before super draws, which cuts the picture to the circle inscribed in
		// the shorter side.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
