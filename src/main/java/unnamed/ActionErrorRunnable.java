package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.view.ActionView;

/**
 * Main-thread error dialog offering retry or closing the activity.
 */
final class ActionErrorRunnable implements Runnable {
   final ActionLoadRunnable owner;
   private Exception error;

   ActionErrorRunnable(ActionLoadRunnable owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      try {
         (new AlertDialog.Builder(ActionView.getActivity(this.owner.activity))).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new RetryOnClickListener(this)).setNegativeButton(2131165225, new FinishOnClickListener(this)).show();
         ActionView.setLoaded(this.owner.activity, Boolean.valueOf(true));
      } catch (Exception ignored) {
         ;
      }

   }
}
