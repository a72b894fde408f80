/*
 * On each selection in a PointGallery, moves the gallery's page indicator to the selected position
 * and records in its first-page slot whether that position is the first one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class GalleryPageSelectedListener implements AdapterView.OnItemSelectedListener {

    public GalleryPageSelectedListener(ModulePageLayout moduleLayout,
            PointGallery pointGallery) {
        this.moduleLayout = moduleLayout;
        this.pointGallery = pointGallery;
    }

    @Override
    public final void onItemSelected(AdapterView parent,
            View view, int position, long id) {
        // The indicator is updated before the state write, so the dots follow every selection,
        // including position 0.
        pointGallery.setCurrentPage(position);
        if (position == 0)
            ModulePageLayout.getFirstPageStates(moduleLayout).set(pointGallery.index, true);
        else
            ModulePageLayout.getFirstPageStates(moduleLayout).set(pointGallery.index, false);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    private PointGallery pointGallery;
    private ModulePageLayout moduleLayout;
}
