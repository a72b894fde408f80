package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.view.ActionView;

/**
 * Inflated action panel that exposes its two sections, image and button.
 */
public final class ActionPanelLayout extends LinearLayout {
   public RelativeLayout topLayout;
   public RelativeLayout bottomLayout;
   public ImageView image;
   public Button button;

   public ActionPanelLayout(ActionView view, Context context) {
      super(context);
      this.inflate(context, 2130903043, this);
      this.topLayout = (RelativeLayout)this.findViewById(2131296274);
      this.bottomLayout = (RelativeLayout)this.findViewById(2131296277);
      this.image = (ImageView)this.findViewById(2131296272);
      this.button = (Button)this.findViewById(2131296273);
   }
}
