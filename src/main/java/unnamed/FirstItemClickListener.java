/*
 * Opens the first action of the given form result, together with the extra from the view's current
 * form result. The item must hold at least one action, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.ActionView;

public final class FirstItemClickListener implements View.OnClickListener {
   private ActionView activity;
   private FormResult item;

   public FirstItemClickListener(ActionView view, FormResult item) {
      this.activity = view;
      this.item = item;
   }

   public final void onClick(View view) {
      ActionView.openAction(this.activity, ActionView.getActivity(this.activity), this.item.actions.get(0), ActionView.getFormResult(this.activity).extra);
   }
}
