/*
 * Slideshow block built from the adv_feature layout, with its PointPageView shown and its hint
 * area hidden. It claims one slot in each of the page's touch-state and first-page-state lists and
 * remembers it as index. PointGalleryTouchListener, GalleryPageSelectedListener and
 * PointGalleryAutoScroller share that slot, and the scroller also uses scrollForward.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;
import cn.zhui.client2766255.component.MyGallery;
import cn.zhui.client2766255.component.PointPageView;

public final class PointGallery extends LinearLayout {

    public PointGallery(ModulePageLayout moduleLayout, Context context) {
        super(context);
        scrollForward = true;
        pageLayout = moduleLayout;

        inflate(context, R.layout.adv_feature, this);
        gallery = (MyGallery) findViewById(R.id.gellery_pics);
        hintLayout = (RelativeLayout) findViewById(R.id.rl_hint_tip);
        pointPageView = (PointPageView) findViewById(R.id.px_spot);
        pointPageView.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);

        ModulePageLayout.getTouchStates(moduleLayout).add(false);
        ModulePageLayout.getFirstPageStates(moduleLayout).add(true );
        // The index is the last position after the add, which is the slot just appended.
        index = ModulePageLayout.getTouchStates(moduleLayout).size() - 1;
        gallery.setOnTouchListener(new PointGalleryTouchListener(this, moduleLayout));
    }

    /**
     * Called by GalleryPageSelectedListener with the selected position, so the dots track the
     * gallery.
     */
    public final void setCurrentPage(int page) {
        pointPageView.setPageIndex(page);
    }

    public MyGallery gallery;
    public PointPageView pointPageView;
    boolean scrollForward;
    final ModulePageLayout pageLayout;
    int index;
    private RelativeLayout hintLayout;
}
