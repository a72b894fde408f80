/*
 * A tap calls the list view's like for the kept comment without any count view; the position given
 * to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopCommentListView;

/** Likes the comment; its row shows the new count. */
final class CommentLikeClick implements View.OnClickListener {
	private final WeShopCommentAdapter adapter;
	private final CommentItem item;

	CommentLikeClick(WeShopCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.like(adapter.view, item, null);
	}
}
