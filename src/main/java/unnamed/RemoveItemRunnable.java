/*
 * Reverses InsertItemRunnable on the UI thread: it hides loading, resets the favorite icon and
 * loaded flag, removes the item whose id matches the wrapper's item, then either rebuilds the
 * picture strip or hides it when nothing is left.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopDetailPageView;

final class RemoveItemRunnable implements Runnable {
    RemoveItemRunnable(final OuterWrapper outer, final ItemWrapper wrapper) {
        this.outer = outer;
        this.wrapper = wrapper;
    }

    private OuterWrapper outer;

    private ItemWrapper wrapper;

    @Override
    public final void run() {
        WeShopDetailPageView.hideLoading(outer.listener.pageView);
        WeShopDetailPageView.getFavoriteButton(outer.listener.pageView).setImageResource(
                R.drawable.btn_shoufang);
        WeShopDetailPageView.getData(outer.listener.pageView).detail.loaded = false;

        // Scans from the end and stops at the first match, so with duplicate ids only the last
        // occurrence goes; no match leaves the list unchanged.
        for (int i = WeShopDetailPageView.getData(outer.listener.pageView).detail.items.size() - 1; i >= 0; i--) {
            if (WeShopDetailPageView.getData(outer.listener.pageView).detail.items.get(i).id == this.wrapper.listItem.id) {
                WeShopDetailPageView.getData(outer.listener.pageView).detail.items.remove(i);
                break;
            }
        }

        if (WeShopDetailPageView.getData(outer.listener.pageView).detail.items.size() > 0) {
            // The more button follows the detail's count as in InsertItemRunnable, e.g. count 7
            // keeps it visible.
            if (WeShopDetailPageView.getData(outer.listener.pageView).detail.count > 6) {
                WeShopDetailPageView.getMoreButton(outer.listener.pageView)
                        .setVisibility(View.VISIBLE);
            } else {
                WeShopDetailPageView.getMoreButton(outer.listener.pageView)
                        .setVisibility(View.GONE);
            }
            WeShopDetailPageView.setPictureAdapter(
                    outer.listener.pageView,
                    new PictureAdapter(outer.listener.pageView, WeShopDetailPageView.getData(
                            outer.listener.pageView).detail.items));
            WeShopDetailPageView.getPictureList(outer.listener.pageView).setAdapter(
                    WeShopDetailPageView.getPictureAdapter(outer.listener.pageView));
        } else {
            // An empty list hides the strip: the list turns invisible and the container is set to
            // gone so it takes no space, while the old adapter stays attached.
            WeShopDetailPageView.getPictureList(outer.listener.pageView).setVisibility(
                    View.INVISIBLE);
            WeShopDetailPageView.getPictureContainer(outer.listener.pageView).setVisibility(
                    View.GONE);
        }
    }
}
