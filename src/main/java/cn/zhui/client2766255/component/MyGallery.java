/*
 * Adds next and previous steps to a Gallery. Each step is posted to the view's thread, so a
 * scroller thread never changes the selection directly.
 */
package cn.zhui.client2766255.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A picture gallery that its auto-scroller steps from any thread. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		step(1);
	}

	public void showPrevious() {
		step(-1);
	}

	private void step(final int delta) {
		post(new Runnable() {
			@Override
			public void run() {
				int position = getSelectedItemPosition() + delta;
				// Steps past either end are dropped, so the gallery stops at its last picture
				// rather than wrapping.
				if (position >= 0 && position < getCount()) {
					setSelection(position, true);
				}
			}
		});
	}
}
