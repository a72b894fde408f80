/*
 * Inflates the adv_grid layout into this LinearLayout and exposes its MyGridView, so a caller can
 * attach an adapter and an item click listener.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;
import cn.zhui.client2766255.component.MyGridView;

public final class GridModuleLayout extends LinearLayout {

    public GridModuleLayout(ModulePageLayout moduleLayout, Context context) {
        super(context);
        inflate(context, R.layout.adv_grid, this);
        gridView = (MyGridView) findViewById(R.id.gv_app_list);
    }

    public MyGridView gridView;
}
