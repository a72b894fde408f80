/*
 * Mirrors a finger on a PointGallery into the page's touch-state list at the gallery's index: DOWN
 * and MOVE set true, and UP sets false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.component.ModulePageLayout;

final class PointGalleryTouchListener implements View.OnTouchListener {

    PointGalleryTouchListener(PointGallery gallery,
            ModulePageLayout moduleLayout) {
        pointGallery = gallery;
    }

    @Override
    public final boolean onTouch(View view,
            MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            ModulePageLayout.getTouchStates(pointGallery.pageLayout).set(pointGallery.index, true );
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP)
                ModulePageLayout.getTouchStates(pointGallery.pageLayout).set(pointGallery.index, false );
            else
                return false;
        }
        // Returning false leaves the event unconsumed, so the gallery's own touch handling still
        // runs. Other actions, such as CANCEL, change nothing.
        return false;
    }

    private PointGallery pointGallery;
}
