/*
 * Wraps a single framed image: the constructor inflates the adv_frame layout into this
 * LinearLayout and publishes the FrameImageView it finds there, for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2766255.component.FrameImageView;
import cn.zhui.client2766255.component.ModulePageLayout;

public final class FrameModuleLayout extends LinearLayout{

    public FrameModuleLayout(ModulePageLayout moduleLayout, Context context) {
        super(context);
        inflate(context, R.layout.adv_frame, this);
        frameImageView = (FrameImageView) findViewById(R.id.frame_image);
    }

    public FrameImageView frameImageView;
}
