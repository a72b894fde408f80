/*
 * Reports a failed comment load by passing the caught exception's message and the view's activity
 * to the view's showError.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

final class CommentErrorRunnable implements Runnable {
    private CommentLoadTask target;
    private Exception error;

    CommentErrorRunnable(CommentLoadTask c,Exception e) {
        target = c;
        error=e;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showError(
        		target.view, WeShopCommentListView.getActivity(target.view), error.getMessage());
    }
}
