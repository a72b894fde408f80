/*
 * Delegates a click on the refresh button to the content view's refresh method, so the reload
 * behaviour is defined in ContentShowView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.ContentShowView;

/**
 * 刷新按钮点击事件监听器
 */
public final class RefreshClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public RefreshClickListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final void onClick(View view) {
		contentView.refresh();
	}
}
