/*
 * An ImageView that, when square is set, measures with its width spec as its height spec, so the
 * cell is as tall as it is wide.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell's picture, square when asked. */
public final class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
