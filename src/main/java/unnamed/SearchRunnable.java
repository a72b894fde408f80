/*
 * Runs on a worker thread to send the text typed in the detail view's input through
 * ApiClient.postComment, with the view's search type, since and max ids and the detail user id,
 * then posts SearchSuccessRunnable or SearchFailureRunnable to the view's handler. The loading
 * dialog shown by SearchClickListener2 is dismissed on every path, including exceptions.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopDetailPageView;

final class SearchRunnable implements Runnable {
    SearchRunnable(final SearchClickListener2 listener) {
        this.listener = listener;
    }

    final SearchClickListener2 listener;

    @Override
    public final void run() {
        try {
            // Reset the ids once the keyword is no longer part of the input
            if (WeShopDetailPageView.getSearchKeyword(this.listener.pageView) == null
                    || WeShopDetailPageView.getSearchInput(this.listener.pageView).getText()
                            .toString()
                            .indexOf(WeShopDetailPageView.getSearchKeyword(this.listener.pageView)) == -1) {
                // Both ids are zeroed before the call, so the request then carries 0 and 0; e.g.
                // keyword "abc" with input "xyz" resets them, while input "abcd" keeps them.
                WeShopDetailPageView.setSinceId(this.listener.pageView, 0L);
                WeShopDetailPageView.setMaxId(this.listener.pageView, 0L);
            }

            final CommentPostResult result = ApiClient.postComment(
                    WeShopDetailPageView.getContext(this.listener.pageView),
                    WeShopDetailPageView.getSearchType(this.listener.pageView),
                    WeShopDetailPageView.getSearchInput(this.listener.pageView).getText()
                            .toString(),
                    WeShopDetailPageView.getSinceId(this.listener.pageView),
                    WeShopDetailPageView.getMaxId(this.listener.pageView),
                    WeShopDetailPageView.getData(this.listener.pageView).info.userId,
                    "", "");

            // Only the outcome is handed to the handler, so all view changes after the call happen
            // in the posted runnables.
            if (result.status.success) {
                WeShopDetailPageView.getHandler(this.listener.pageView).post(
                        new SearchSuccessRunnable(this, result));
            } else {
                WeShopDetailPageView.getHandler(this.listener.pageView).post(
                        new SearchFailureRunnable(this, result));
            }

            WeShopDetailPageView.getLoadingDialog(this.listener.pageView).dismiss();
        } catch (final Exception e) {
            // An exception skips both posts, so the view only loses the dialog and keeps the typed
            // text.
            e.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(this.listener.pageView).dismiss();
        }
    }
}
