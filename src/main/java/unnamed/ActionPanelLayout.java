/*
 * Inflates the action panel layout into itself and exposes its top and bottom areas, its image and
 * its button as public fields. The ActionView argument is not stored.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.view.ActionView;

public final class ActionPanelLayout extends LinearLayout {
   public RelativeLayout topLayout;
   public RelativeLayout bottomLayout;
   public ImageView image;
   public Button button;

   public ActionPanelLayout(ActionView view, Context context) {
      super(context);
      // Inflating with this as the root attaches the children to this LinearLayout, so the
      // findViewById calls below can find them straight away.
      this.inflate(context, R.layout.action_panel, this);
      this.topLayout = (RelativeLayout)this.findViewById(R.id.panel_top);
      this.bottomLayout = (RelativeLayout)this.findViewById(R.id.panel_bottom);
      this.image = (ImageView)this.findViewById(R.id.panel_image);
      this.button = (Button)this.findViewById(R.id.panel_button);
   }
}
