/*
 * Records whether a GalleryLayout is showing its first item: position 0 writes true into that
 * gallery's slot of the page's first-page state list, and any other position writes false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2766255.component.ModulePageLayout;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    GalleryItemSelectedListener(GalleryLayout galleryLayout1,
            ModulePageLayout moduleLayout) {
        galleryLayout = galleryLayout1;
    }

    @Override
    public final void onItemSelected(AdapterView parent,
            View view, int position, long id) {
        // The slot is the gallery's own index, so several galleries on one page each keep a
        // separate entry.
        if (position == 0)
            ModulePageLayout.getFirstPageStates(galleryLayout.pageLayout).set(galleryLayout.index, true );
        else
            ModulePageLayout.getFirstPageStates(galleryLayout.pageLayout).set(galleryLayout.index, false );
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    private GalleryLayout galleryLayout;
}
