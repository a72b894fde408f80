/*
 * Inflates a layout chosen by name into this LinearLayout and sizes it to the page's content width
 * at a fixed proportion.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2766255.component.ModulePageLayout;

public final class ViewModuleLayout extends LinearLayout {

    public ViewModuleLayout(ModulePageLayout moduleLayout, Context context,
            String moduleView) {
        super(context);
        // View.inflate with a non-null root returns that root, so contentView is this layout
        // itself.
        contentView = View.inflate(context, DensityUtil.getLayoutId(context, moduleView), this);
        // full content width, height at a 5:8 ratio
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                ModulePageLayout.getContentWidth(moduleLayout),
                ModulePageLayout.getContentWidth(moduleLayout) * 5 / 8);
        // Example: a content width of 720 gives a 720 by 450 view, because the multiplication by 5
        // happens before the integer division by 8.
        contentView.setLayoutParams(layoutParams);
    }

    public View contentView;
}
