/*
 * Inflates the adv_roller layout into this LinearLayout and exposes its MyRoller as a public field
 * for the caller to populate.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.ModulePageLayout;
import cn.zhui.client2766255.component.MyRoller;

public final class RollerModuleLayout extends LinearLayout {

    public RollerModuleLayout(ModulePageLayout moduleLayout, Context context) {
        super(context);
        inflate(context, R.layout.adv_roller, this);
        roller = (MyRoller) findViewById(R.id.roller_pic);
    }

    public MyRoller roller;
}
