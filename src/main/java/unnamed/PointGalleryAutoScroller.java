/*
 * Runnable that steps a PointGallery every three seconds, going back and forth between its first
 * and last item until the thread is interrupted. Each tick it clears the gallery's touch flag, and
 * it keeps the direction in the gallery's scrollForward field.
 */
package unnamed;

import cn.zhui.client2766255.component.ModulePageLayout;

import java.util.ArrayList;

public final class PointGalleryAutoScroller implements Runnable {

    public PointGalleryAutoScroller(ModulePageLayout moduleLayout,
            PointGallery gallery, ArrayList itemList) {
        this.moduleLayout = moduleLayout;
        pointGallery = gallery;
        items = itemList;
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
            ModulePageLayout.getTouchStates(moduleLayout).set(pointGallery.index, false);
            // position is read before scrolling; direction flips at either end
            int position = pointGallery.gallery.getSelectedItemPosition();
            // True means showPrevious is used. Example with 5 items: a showNext from position 3
            // reaches 4 without a flip; the next tick reads 4, calls showNext again and then
            // flips.
            if (pointGallery.scrollForward) {
                pointGallery.gallery.showPrevious();
                if (position <= 0)
                    pointGallery.scrollForward = !pointGallery.scrollForward;
            } else {
                pointGallery.gallery.showNext();
                if (position >= -1 + items.size())
                    pointGallery.scrollForward = !pointGallery.scrollForward;
            }
        }
    }

    private ModulePageLayout moduleLayout;
    private PointGallery pointGallery;
    private ArrayList items;
}
