/*
 * Delegates a click on the forward button to ContentShowView.forward, so the navigation behaviour
 * is defined in the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.ContentShowView;

/**
 * 前进事件监听器
 */
public final class ViewForwardListener implements View.OnClickListener {
	private ContentShowView contentView;

	public ViewForwardListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final void onClick(View view) {
		contentView.forward();
	}
}
