/*
 * A tap fills the list view's comment input with the reply label, the comment writer's name and a
 * colon, then gives that input focus.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopCommentListView;

/** Starts an answer to the comment: the input names its writer. */
final class CommentReplyClick implements View.OnClickListener {
	private final WeShopCommentAdapter adapter;
	private final CommentItem item;

	CommentReplyClick(WeShopCommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Example: for a writer named user1, the input reads the reply label followed by "user1:".
		WeShopCommentListView.getCommentInput(adapter.view).setText(adapter.activity.getString(
				cn.zhui.client2766255.R.string.comment_reply) + item.userName + ":");
		WeShopCommentListView.getCommentInput(adapter.view).requestFocus();
	}
}
