/*
 * Reloads the first page of questions, 20 items, and makes it the view's comment list. Any
 * exception is printed, and the current list stays as it is.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

public final class CommentReloadTask implements Runnable {

	private WeShopCommentListView view;

	public CommentReloadTask(WeShopCommentListView view){
		this.view=view;
	}

	@Override
	public final void run(){
		try {
			CommentListResult list=ApiClient.loadQuestionList(
					WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,
					1, 20);

			// Only a list that loaded replaces the shown one.
			if (list.status.success) {
				// The old rows are dropped first, so the reload replaces them rather than adding
				// to them.
				WeShopCommentListView.getComments(view).clear();
				WeShopCommentListView.setCommentList(view, list);
				WeShopCommentListView.updateList(view);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
