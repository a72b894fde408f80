/*
 * Builds a slideshow block from the adv_feature layout, with its hint area hidden, and registers
 * it with the owning ModulePageLayout. Each instance claims one slot in the page's touch-state
 * list and one in its first-page-state list, and keeps that slot as index. GalleryTouchListener
 * and GalleryItemSelectedListener write into the slot, and GalleryAutoScroller reads index and
 * scrollForward.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;
import cn.zhui.client2766255.component.MyGallery;

public final class GalleryLayout extends LinearLayout {

    public GalleryLayout(ModulePageLayout moduleLayout, Context context) {
        super(context);
        scrollForward = true;
        pageLayout = moduleLayout;

        inflate(context, R.layout.adv_feature, this);
        gallery = (MyGallery) findViewById(R.id.gellery_pics);
        hintLayout = (RelativeLayout) findViewById(R.id.rl_hint_tip);
        hintLayout.setVisibility(View.GONE);
        gallery.setSpacing(-1);

        // register this gallery's slot in the page's shared state lists
        ModulePageLayout.getTouchStates(moduleLayout).add(false);
        ModulePageLayout.getFirstPageStates(moduleLayout).add(true );
        // The index is taken after both adds, so it points at the entry just appended. It
        // addresses the first-page list too only while both lists grow in step.
        index = ModulePageLayout.getTouchStates(moduleLayout).size() - 1;

        gallery.setOnTouchListener(new GalleryTouchListener(this, moduleLayout));
        gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, moduleLayout));
    }

    public MyGallery gallery;
    boolean scrollForward;
    final ModulePageLayout pageLayout;
    int index;
    private RelativeLayout hintLayout;
}
