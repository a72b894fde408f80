/*
 * Inflates a check box layout into itself and exposes the check box as a public field. The
 * ActionView argument goes unused.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client2766255.view.ActionView;

public final class CheckBoxLayout extends LinearLayout {
   public CheckBox checkBox;

   public CheckBoxLayout(ActionView view, Context context) {
      super(context);
      this.inflate(context, R.layout.check_box, this);
      this.checkBox = (CheckBox)this.findViewById(R.id.check_box);
   }
}
