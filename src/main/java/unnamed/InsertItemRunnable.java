/*
 * Applies a successful add on the UI thread: it shows the picture strip, hides loading, sets the
 * filled favorite icon and loaded flag, puts the new item first and rebuilds the picture adapter.
 * RemoveItemRunnable reverses the same state, and both reach the page view through the outer
 * wrapper's listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopDetailPageView;

final class InsertItemRunnable implements Runnable {
    InsertItemRunnable(final OuterWrapper outer, final ItemWrapper wrapper) {
        this.outer = outer;
        this.wrapper = wrapper;
    }

    private OuterWrapper outer;

    private ItemWrapper wrapper;

    @Override
    public final void run() {
        WeShopDetailPageView.getPictureContainer(outer.listener.pageView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getPictureList(outer.listener.pageView).setVisibility(View.VISIBLE);
        WeShopDetailPageView.hideLoading(outer.listener.pageView);
        WeShopDetailPageView.getFavoriteButton(outer.listener.pageView).setImageResource(
                R.drawable.btn_shoucang_h);
        WeShopDetailPageView.getData(outer.listener.pageView).detail.loaded = true;
        // Inserting at index 0 shows the newest item first, so the trimming below drops from the
        // end.
        WeShopDetailPageView.getData(outer.listener.pageView).detail.items.add(0, wrapper.listItem);

        // The more button follows the count on the detail, not the list size; e.g. count 7 shows
        // it even when only three items are held.
        if (WeShopDetailPageView.getData(outer.listener.pageView).detail.count > 6) {
            WeShopDetailPageView.getMoreButton(outer.listener.pageView).setVisibility(
                    View.VISIBLE);
        } else {
            WeShopDetailPageView.getMoreButton(outer.listener.pageView).setVisibility(
                    View.GONE);
        }

        // Keep at most six entries
        if (WeShopDetailPageView.getData(outer.listener.pageView).detail.items.size() > 6) {
            // One removal is enough when the list held at most six before the insert, e.g. 6 plus
            // 1 gives 7 and drops back to 6.
            WeShopDetailPageView.getData(outer.listener.pageView).detail.items
                    .remove(WeShopDetailPageView.getData(outer.listener.pageView).detail.items
                            .size() - 1);
        }

        // A new adapter is built over the changed list and set on the picture list so it redraws
        // with the new order.
        WeShopDetailPageView.setPictureAdapter(outer.listener.pageView,
                new PictureAdapter(outer.listener.pageView, WeShopDetailPageView.getData(
                        outer.listener.pageView).detail.items));
        WeShopDetailPageView.getPictureList(outer.listener.pageView).setAdapter(
                WeShopDetailPageView.getPictureAdapter(outer.listener.pageView));
    }
}
