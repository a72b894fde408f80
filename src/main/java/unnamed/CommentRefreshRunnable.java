/*
 * Shows the status message of a comment post result through the view's showError, using the submit
 * callback's view and its activity.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

final class CommentRefreshRunnable implements Runnable {

    private CommentSubmitCallback target;
    private CommentPostResult postResult;

    CommentRefreshRunnable(CommentSubmitCallback target,CommentPostResult postResult) {
        this.target = target;
        this.postResult=postResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(target.view, WeShopCommentListView.getActivity(target.view), postResult.status.message);
    }
}
