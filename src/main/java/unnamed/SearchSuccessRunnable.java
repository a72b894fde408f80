/*
 * After a successful post, runs on the UI thread to clear and unfocus the input, hide the
 * keyboard, restyle the input background, put the returned comment at the front of the reviews
 * list and switch the view to tab 0. When the list already has three or more entries, the one at
 * index 2 is dropped first; when it is null or empty, a new list and adapter are created and the
 * comment list is shown.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchSuccessRunnable implements Runnable {
    SearchSuccessRunnable(final SearchRunnable loader, final CommentPostResult result) {
        this.outer = loader;
        this.result = result;
    }

    private SearchRunnable outer;

    private CommentPostResult result;

    @Override
    public final void run() {
        WeShopDetailPageView.getSearchInput(this.outer.listener.pageView).setText("");
        // The keyboard is hidden using the input's window token, taken from the same input just
        // cleared.
        WeShopDetailPageView.getInputMethodManager(this.outer.listener.pageView)
                .hideSoftInputFromWindow(
                        WeShopDetailPageView.getSearchInput(this.outer.listener.pageView)
                                .getWindowToken(), 0);
        WeShopDetailPageView.getSearchInput(this.outer.listener.pageView)
                .setBackgroundResource(R.drawable.bg_comment_sin);
        WeShopDetailPageView.getSearchInput(this.outer.listener.pageView).clearFocus();

        if (WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items != null
                && WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items.size() > 0) {
            // With one or two entries the comment is simply added at the front, e.g. 2 becomes 3.
            if (WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items.size() > 0
                    && WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items
                            .size() <= 2) {
                WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items.add(0,
                        this.result.comment);
                WeShopDetailPageView.getCommentAdapter(this.outer.listener.pageView)
                        .notifyDataSetChanged();
            } else {
                // Removing index 2 rather than the last entry keeps the count steady; e.g. [a, b,
                // c, d] becomes [new, a, b, d].
                WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items.remove(2);
                WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items.add(0,
                        this.result.comment);
                WeShopDetailPageView.getCommentAdapter(this.outer.listener.pageView)
                        .notifyDataSetChanged();
            }
        } else {
            // The fresh list has no adapter bound to it, so a new one is created and set on the
            // comment list, which is also made visible.
            WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items = new ArrayList<CommentItem>();
            WeShopDetailPageView.getCommentList(this.outer.listener.pageView).setVisibility(
                    View.VISIBLE);
            WeShopDetailPageView.getData(this.outer.listener.pageView).reviews.items
                    .add(this.result.comment);
            WeShopDetailPageView.setCommentAdapter(
                    this.outer.listener.pageView,
                    new CommentAdapter(this.outer.listener.pageView, WeShopDetailPageView.getData(
                            this.outer.listener.pageView).reviews.items));
            WeShopDetailPageView.getCommentList(this.outer.listener.pageView).setAdapter(
                    WeShopDetailPageView.getCommentAdapter(this.outer.listener.pageView));
        }

        this.outer.listener.pageView.setTab(0);
    }
}
