/*
 * Close button of the load-error dialog. It finishes the activity reached through the error
 * runnable's owning load runnable, whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.ActionView;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
   private ActionErrorRunnable owner;

   FinishOnClickListener(ActionErrorRunnable owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      ActionView.getActivity(this.owner.owner.activity).finish();
   }
}
