/*
 * Shows the status message of the comment list stored on the load task's view through showError.
 * CommentLoadTask posts it when that list's status is not successful.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

final class CommentSuccessRunnable implements Runnable {
    private CommentLoadTask target;

    CommentSuccessRunnable(CommentLoadTask c) {
        target = c;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(
        		target.view, WeShopCommentListView.getActivity(target.view), WeShopCommentListView.getCommentList(target.view).status.message);
    }
}
