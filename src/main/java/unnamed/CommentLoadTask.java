/*
 * Loads one page of comments or questions, 20 items at a time, on a worker thread and stores the
 * result on the view. The action type picks the question or comment request; both use the view's
 * action parameter and current page. A result with a failed status is reported through a handler
 * post. A successful one sets the page, the page count and the list view's last-page flag before
 * updateList is called. Any exception clears the loading flag and posts an error runnable that
 * shows its message.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable {

    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView view) {
    	this.view=view;
    }

    @Override
    public final void run() {
        WeShopCommentListView.setLoading(view, true);
        try {
            if (WeShopCommentListView.getActionItem(view).actionType == ActionDispatcher.TYPE_QUESTIONS) {
            	WeShopCommentListView.setCommentList(view, ApiClient.loadQuestionList(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,
                		WeShopCommentListView.getPage(view), 20));
            }else{
            	WeShopCommentListView.setCommentList(view, ApiClient.fetchComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam,
                		WeShopCommentListView.getPage(view), 20));
            }

            if (!WeShopCommentListView.getCommentList(view).status.success) {
                WeShopCommentListView.getHandler(view).post(new CommentSuccessRunnable(this));
            }else{
                WeShopCommentListView.setPage(view, WeShopCommentListView.getCommentList(view).paging.page);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getCommentList(view).paging.pageCount);
                // The page and count come from the server's paging data; for example, page 3 of 3
                // marks the last page and page 2 of 3 does not.
                if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getPageCount(view)) {
                	WeShopCommentListView.getListView(view).lastPage = true;
                } else {
                	WeShopCommentListView.getListView(view).lastPage = false;
                }
                WeShopCommentListView.updateList(view);
            }
        } catch (Exception e) {
        	WeShopCommentListView.setLoading(view, false);
        	WeShopCommentListView.getHandler(view).post(new CommentErrorRunnable(this,e));
        }
    }
}
