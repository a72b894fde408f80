/*
 * Runnable that pages a GalleryLayout's gallery every three seconds, going back and forth between
 * its ends until its thread is interrupted. The direction flag and the slot index belong to the
 * GalleryLayout, so this loop and GalleryTouchListener share them through the page's touch-state
 * list.
 */
package unnamed;

import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAutoScroller implements Runnable {

    public GalleryAutoScroller(ModulePageLayout moduleLayout,
            GalleryLayout galleryLayout, ArrayList itemList,
            ItemStyle style) {
        this.moduleLayout = moduleLayout;
        this.galleryLayout = galleryLayout;
        items = itemList;
        itemStyle = style;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                // An interrupt stops the scrolling.
                return;
            }
            // Before each step, this gallery's touch flag in the page's shared list is reset, so a
            // touch that never ended with an UP event is cleared after one tick.
            ModulePageLayout.getTouchStates(moduleLayout).set(galleryLayout.index, false);

            // reverse the scroll direction at either end
            if (galleryLayout.scrollForward) {
                galleryLayout.gallery.showPrevious();
                if (galleryLayout.gallery.getSelectedItemPosition() <= 0)
                    galleryLayout.scrollForward = !galleryLayout.scrollForward;
                continue;
            }

            galleryLayout.gallery.showNext();
            // The far end leaves room for multi-column styles. With 10 items and 3 columns, the
            // flip happens once the selection reaches 10 - 1 - 3 = 6; with 1 column, it happens at
            // 9.
            if (galleryLayout.gallery.getSelectedItemPosition() >= -1
                    + items.size()
                    - (1 < itemStyle.columns ? itemStyle.columns : 0))
                galleryLayout.scrollForward = !galleryLayout.scrollForward;
        }
    }

    private GalleryLayout galleryLayout;
    private ModulePageLayout moduleLayout;
    private ItemStyle itemStyle;
    private ArrayList items;
}
