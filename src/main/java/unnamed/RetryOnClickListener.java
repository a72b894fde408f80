/*
 * Retry button of the load-error dialog. It shows the view's loading dialog again and reruns its
 * load runnable on a new thread, so the whole form load is repeated.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.ActionView;

final class RetryOnClickListener implements DialogInterface.OnClickListener {
   private ActionErrorRunnable owner;

   RetryOnClickListener(ActionErrorRunnable owner) {
      this.owner = owner;
   }

   public final void onClick(DialogInterface dialog, int which) {
      ActionView.getLoadingDialog(this.owner.owner.activity).show();
      (new Thread(ActionView.getLoadRunnable(this.owner.owner.activity))).start();
   }
}
