/*
 * Lets the user drag the content view's toolbar handle vertically, with the back button moving
 * alongside it. A touch without a drag is treated as a tap that swaps the floating buttons for the
 * full toolbar. The drag state lives on ContentShowView and is shared with ContentTouchListener:
 * the last raw Y, whether a drag is allowed, and whether one happened. Each ACTION_DOWN resets it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.view.ContentShowView;

/**
 * 工具栏拖动事件监听器
 */
public final class ContentToolbarTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem2 actionItem;

	public ContentToolbarTouchListener(ContentShowView view,
			ActionItem2 actionItem) {
		contentView = view;
		this.actionItem = actionItem;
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
				// A tap (no drag since ACTION_DOWN) shows the toolbar and hides the floating
				// buttons, except for list actions.
				if (actionItem.actionType != ActionDispatcher.TYPE_LIST) {
					contentView.goback.setVisibility(View.GONE);
					contentView.menu.setVisibility(View.GONE);
					contentView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			contentView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			int mmy = (int) event.getRawY() - contentView.webviewtool_y;
			int l1 = contentView.goback.getLeft();
			int l2 = view.getLeft();

			int t1 = view.getTop() + mmy;

			int r1 = contentView.goback.getRight();
			int r2 = view.getRight();

			int b1 = view.getBottom() + mmy;
			if (contentView.canscroll
					&& (Math.abs(t1 - view.getTop()) > 5 || Math.abs(b1
							- view.getBottom()) > 5)) {
				// Clamps to the screen. With height 50, a top of -20 becomes 0..50; with
				// screenHeight 800, a bottom of 820 becomes 750..800.
				if (t1 < 0) {
					t1 = 0;
					b1 = view.getHeight();
				}
				if (b1 > contentView.screenHeight) {
					b1 = contentView.screenHeight;
					t1 = b1 - view.getHeight();
				}
				// Each view keeps its own horizontal bounds, but both get the same vertical span.
				view.layout(l2, t1, r2, b1);
				contentView.goback.layout(l1, t1, r1, b1);
				// Resetting the reference Y makes the next delta relative to this move rather than
				// to the gesture start. Setting change makes ACTION_UP skip the tap.
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}
			break;
		}
		// Returning false lets the view's own touch handling run too.
		return false;
	}
}
