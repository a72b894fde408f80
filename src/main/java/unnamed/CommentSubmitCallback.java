package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

/**
 * Posts the input as a comment on the list's product (a question from the questions list), and hands
 * the answer to the list.
 */
public final class CommentSubmitCallback implements Runnable {
	final WeShopCommentListView view;

	public CommentSubmitCallback(WeShopCommentListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// The last argument is true only on the questions list, so the post is then a
			// question.
			CommentPostResult result = ApiClient.postComment(WeShopCommentListView.getActivity(view),
					WeShopCommentListView.getCommentList(view).itemId,
					WeShopCommentListView.getCommentInput(view).getText().toString(), 0, 0, 0, "", "",
					WeShopCommentListView.getActionItem(view).actionType == ActionDispatcher.TYPE_QUESTIONS);
			// Both outcomes return through the view's handler.
			WeShopCommentListView.getHandler(view).post(result.status.success ? new CommentClearRunnable(this, result)
					: new CommentRefreshRunnable(this, result));
		} catch (Exception e) {
			// A failed post is only logged; the user sees nothing.
			ApiClient.log("comment not posted: " + e);
		}
	}
}
