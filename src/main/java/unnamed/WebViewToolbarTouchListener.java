/*
 * Makes the inner view's toolbar handle draggable vertically, with the back button moving
 * alongside it. A touch without a drag is treated as a tap that hides the floating buttons and
 * shows the toolbar, except for list actions. The drag fields on InnerWebView are shared with
 * WebViewTouchListener2 and reset on each ACTION_DOWN.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.view.InnerWebView;

public final class WebViewToolbarTouchListener implements View.OnTouchListener {

	private InnerWebView innerView;
	private ActionItem2 actionItem;

	public WebViewToolbarTouchListener(InnerWebView view, ActionItem2 actionItem) {
		innerView = view;
		this.actionItem = actionItem;

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 用户按下动作
			innerView.webviewtool_y = (int) event.getRawY();
			innerView.canscroll = true;
			innerView.change = false;
			break;
		case MotionEvent.ACTION_UP:
			// 用户抬起动作
			if (!innerView.change) {
				if (actionItem.actionType != ActionDispatcher.TYPE_LIST) {
					innerView.goback.setVisibility(View.GONE);
					innerView.menu.setVisibility(View.GONE);
					innerView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			innerView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			int mmy = (int) event.getRawY() - innerView.webviewtool_y;
			int l1 = innerView.goback.getLeft();
			int l2 = v.getLeft();

			int t1 = v.getTop() + mmy;

			int r1 = innerView.goback.getRight();
			int r2 = v.getRight();

			int b1 = v.getBottom() + mmy;
			if (innerView.canscroll
					&& (Math.abs(t1 - v.getTop()) > 5 || Math.abs(b1
							- v.getBottom()) > 5)) {
				// Keeps the handle within 0..screenHeight. For example, height 60 with a bottom of
				// 850 on an 800 px screen becomes 740..800.
				if (t1 < 0) {
					t1 = 0;
					b1 = v.getHeight();
				}
				if (b1 > innerView.screenHeight) {
					b1 = innerView.screenHeight;
					t1 = b1 - v.getHeight();
				}
				v.layout(l2, t1, r2, b1);
				innerView.goback.layout(l1, t1, r1, b1);
				// Rebasing the reference Y makes each move incremental. Setting change marks the
				// gesture as a drag, so ACTION_UP skips the tap.
				innerView.webviewtool_y = (int) event.getRawY();
				innerView.change = true;
			}
			break;
		}
		return false;
	}

}
