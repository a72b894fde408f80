/*
 * Lets the user drag the content view's back handle vertically, with the menu button moving
 * alongside it. A touch without a drag is treated as a back action. It uses the same shared drag
 * fields on ContentShowView as the toolbar listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.view.ContentShowView;

/**
 * 顶部拖动事件监听器
 */
public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;

	public ContentTouchListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 用户按下动作
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// 用户抬起动作
			if (!contentView.change) {
				// A tap goes back when the history holds more than one entry. With one entry or
				// none, it closes the activity.
				if (contentView.historyback.size() > 1) {
					contentView.back();
				} else {
					contentView.context.finish();
				}
			}

			contentView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			int mmy = (int) event.getRawY() - contentView.webviewtool_y;
			int l1 = view.getLeft();
			int l2 = contentView.menu.getLeft();

			int t1 = view.getTop() + mmy;

			int r1 = view.getRight();
			int r2 = contentView.menu.getRight();

			int b1 = view.getBottom() + mmy;
			if (contentView.canscroll
					&& (Math.abs(t1 - view.getTop()) > 5 || Math.abs(b1
							- view.getBottom()) > 5)) {
				// Keeps the handle on screen: a negative top snaps to 0, and a bottom past
				// screenHeight puts the handle's bottom edge exactly there.
				if (t1 < 0) {
					t1 = 0;
					b1 = view.getHeight();
				}
				if (b1 > contentView.screenHeight) {
					b1 = contentView.screenHeight;
					t1 = b1 - view.getHeight();
				}
				view.layout(l1, t1, r1, b1);
				// The menu button follows the same vertical span while keeping its own horizontal
				// bounds.
				contentView.menu.layout(l2, t1, r2, b1);
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}

			break;
		}
		return false;
	}
}
