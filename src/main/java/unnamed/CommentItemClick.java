/*
 * Keeps the adapter, a comment and that row's holder. A tap calls the list view's like with the
 * row's like-count text view, where CommentLikeClick passes null instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopCommentListView;

/** A question's count of useful marks: a tap adds one. */
final class CommentItemClick implements View.OnClickListener {
	private final WeShopCommentAdapter adapter;
	private final CommentItem item;
	private final CommentViewHolder holder;

	CommentItemClick(WeShopCommentAdapter adapter, CommentItem item, CommentViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		WeShopCommentListView.like(adapter.view, item, holder.likeCount);
	}
}
