/*
 * Draws one dot per page, ending near the right edge, with the current page's dot in opaque white
 * and the others translucent; both setters trigger a redraw.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one a page, the current page's dot filled. */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	public int getPageIndex() {
		return pageIndex;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and dots are three radii apart. For height 40,
		// width 300 and 5 pages, the radius is 10, the first centre is at x 150 and the last at x
		// 270.
		float radius = getHeight() / 4f;
		float x = getWidth() - pageCount * radius * 3;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xFFFFFFFF : 0x88FFFFFF);
			canvas.drawCircle(x + i * radius * 3, getHeight() / 2f, radius, paint);
		}
	}
}
