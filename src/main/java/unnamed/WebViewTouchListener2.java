/*
 * Makes the inner view's back handle draggable vertically, with the menu button moving alongside
 * it. A touch without a drag is treated as a back action: WebView goes back when it can, otherwise
 * the activity closes. It shares the drag fields on InnerWebView with the toolbar listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.InnerWebView;

/**
 * 
 * 控制包含WebView顶部拖动事件监听器
 * 
 */
public final class WebViewTouchListener2 implements View.OnTouchListener {

	private InnerWebView innerView;

	public WebViewTouchListener2(InnerWebView view) {
		innerView = view;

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
				if (innerView.webView.canGoBack()) {
					innerView.webView.goBack();
					// The forward icon is enabled when the forward history holds more than one
					// entry or WebView can go forward.
					if (innerView.historyforward.size() > 1
							|| innerView.webView.canGoForward()) {
						innerView.forward.setImageResource(R.drawable.menu_next);
					} else {
						innerView.forward
								.setImageResource(R.drawable.menu_next_disable);
					}
				} else {
					innerView.context.finish();
				}
			}

			innerView.canscroll = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 用户移动动作
			int mmy = (int) event.getRawY() - innerView.webviewtool_y;
			int l1 = v.getLeft();
			int l2 = innerView.menu.getLeft();

			int t1 = v.getTop() + mmy;

			int r1 = v.getRight();
			int r2 = innerView.menu.getRight();

			int b1 = v.getBottom() + mmy;
			if (innerView.canscroll
					&& (Math.abs(t1 - v.getTop()) > 5 || Math.abs(b1
							- v.getBottom()) > 5)) {
				// Clamping keeps the handle's height: a top of -30 becomes 0..height, and a bottom
				// past screenHeight ends exactly at it.
				if (t1 < 0) {
					t1 = 0;
					b1 = v.getHeight();
				}
				if (b1 > innerView.screenHeight) {
					b1 = innerView.screenHeight;
					t1 = b1 - v.getHeight();
				}
				v.layout(l1, t1, r1, b1);
				// The menu button takes the same vertical span while keeping its own horizontal
				// bounds.
				innerView.menu.layout(l2, t1, r2, b1);
				innerView.webviewtool_y = (int) event.getRawY();
				innerView.change = true;
			}

			break;
		}
		return false;
	}

}
