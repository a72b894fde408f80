/*
 * Runs after a comment is posted: it hides the keyboard, empties and resets the input box, and
 * puts the posted comment at the top of the list the adapter shows. It reaches the view's widgets
 * through static accessors, so it has to run on the thread that owns them.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopCommentListView;

final class CommentClearRunnable implements Runnable {

    private CommentSubmitCallback target;
    private CommentPostResult postResult;

    CommentClearRunnable(CommentSubmitCallback target,CommentPostResult postResult) {
        this.target = target;
        this.postResult=postResult;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(target.view).hideSoftInputFromWindow(
                WeShopCommentListView.getCommentInput(target.view).getWindowToken(),0);
        WeShopCommentListView.getCommentInput(target.view).setText("");
        WeShopCommentListView.getCommentInput(target.view).setBackgroundResource(R.drawable.bg_comment_sin);
        WeShopCommentListView.getCommentInput(target.view).clearFocus();
        // Index 0 places the new comment first, and notifyDataSetChanged redraws the list with it.
        WeShopCommentListView.getComments(target.view).add(0, postResult.comment);
        WeShopCommentListView.getAdapter(target.view).notifyDataSetChanged();
    }
}
