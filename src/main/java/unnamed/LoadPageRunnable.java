/*
 * Shows the text of the wrapper's detail as a message on the detail page view, which it reaches
 * through the outer wrapper's listener.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopDetailPageView;

final class LoadPageRunnable implements Runnable {
    LoadPageRunnable(final OuterWrapper outer, final ItemWrapper wrapper) {
        this.outer = outer;
        this.wrapper = wrapper;
    }

    private OuterWrapper outer;

    private ItemWrapper wrapper;

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(outer.listener.pageView,
                WeShopDetailPageView.getContext(outer.listener.pageView),
                wrapper.detail.text);
    }
}
