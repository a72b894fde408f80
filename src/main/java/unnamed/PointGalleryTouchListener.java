package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

/**
 * Marks this gallery as touched while a finger is down or moving, and clears the mark on release.
 */
final class PointGalleryTouchListener implements View.OnTouchListener {

    PointGalleryTouchListener(PointGallery pointgallery1,
            ModulePageLayout moduleLayout) {
        pointGallery = pointgallery1;
    }

    @Override
    public final boolean onTouch(View paramView,
            MotionEvent paramMotionEvent) {
        // Actions 0 and 2 are down and move; action 1 is up.
        if (paramMotionEvent.getAction() == 0
                || paramMotionEvent.getAction() == 2) {
            ModulePageLayout.getTouchStates(pointGallery.pageLayout).set(pointGallery.index, Boolean.valueOf(true) );
        } else {
            if (paramMotionEvent.getAction() == 1)
                ModulePageLayout.getTouchStates(pointGallery.pageLayout).set(pointGallery.index, Boolean.valueOf(false) );
            else
                return false;
        }
        // Returns false in every case so the gallery still handles the gesture itself.
        return false;
    }

    private PointGallery pointGallery;
}
