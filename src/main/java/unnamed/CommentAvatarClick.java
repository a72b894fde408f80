/*
 * Keeps the adapter and a comment; a tap hands the comment's user action to ActionDispatcher with
 * the adapter's activity and a null last argument.
 */
package unnamed;

import android.view.View;

/** The writer's avatar opens the writer's page. */
final class CommentAvatarClick implements View.OnClickListener {
	private final WeShopCommentAdapter adapter;
	private final CommentItem item;

	CommentAvatarClick(WeShopCommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ActionDispatcher.dispatch(adapter.activity, item.userAction, null);
	}
}
