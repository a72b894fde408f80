/*
 * Opens ShareActivity when the share button is clicked, passing the action item and the title of
 * the page given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.ShareActivity;
import cn.zhui.client2766255.view.ContentShowView;

/**
 * 分享按钮点击事件监听器
 */
public final class ShareClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private ActionItem2 actionItem;
	private HtmlPage page;

	public ShareClickListener(ContentShowView view, ActionItem2 actionItem,
			HtmlPage result) {
		contentView = view;
		this.actionItem = actionItem;
		page = result;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(contentView.context, ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		// The page must be non-null, since its title is read on every click.
		intent.putExtra("Title", page.title);
		contentView.context.startActivity(intent);
	}
}
