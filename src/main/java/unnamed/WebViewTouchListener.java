/*
 * Watches touches on the inner WebView. Any touch on a non-list action hides the toolbar and shows
 * the floating menu and back buttons. Horizontal movement decides whether the activity's slide
 * layout may take the gesture; x1 and x2 on InnerWebView hold the down and current X.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.view.InnerWebView;

/**
 * 
 * 控制包含WebView按钮的显示
 * 
 */
public final class WebViewTouchListener implements View.OnTouchListener {

	private InnerWebView innerView;
	private ActionItem2 actionItem;

	public WebViewTouchListener(InnerWebView view, ActionItem2 actionItem) {
		innerView = view;
		this.actionItem = actionItem;

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		if (actionItem.actionType != ActionDispatcher.TYPE_LIST) {
			innerView.toolbar.setVisibility(View.GONE);
			innerView.menu.setVisibility(View.VISIBLE);
			innerView.goback.setVisibility(View.VISIBLE);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 用户按下动作
			innerView.x1 = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			// 用户抬起动作
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			innerView.x2 = event.getX();

			// Only a rightward drag while the content is scrolled fully left lets the slide layout
			// respond. For example, down at 100 and now at 140 with scrollX 0 enables it.
			if (v.getScrollX() == 0 && innerView.x1 - innerView.x2 < 0) {
				innerView.context.slideLayout.setTouchable(true);
			} else {
				innerView.context.slideLayout
						.setTouchable(false);
			}

			break;

		}
		// Returning false leaves the event for the WebView to handle.
		return false;
	}
}
