/*
 * Shows a failed form load as a dialog on the UI thread, with the exception's message, a retry
 * button that restarts the load and a close button that finishes the activity. The owning load
 * runnable supplies the view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.view.ActionView;

final class ActionErrorRunnable implements Runnable {
   final ActionLoadRunnable owner;
   private Exception error;

   ActionErrorRunnable(ActionLoadRunnable owner, Exception error) {
      this.owner = owner;
      this.error = error;
   }

   public final void run() {
      try {
         (new AlertDialog.Builder(ActionView.getActivity(this.owner.activity))).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryOnClickListener(this)).setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
         // Runs only once show() has returned; if building or showing the dialog throws, the
         // exception is swallowed and the loaded flag is left as it was.
         ActionView.setLoaded(this.owner.activity, true);
      } catch (Exception ignored) {
         ;
      }

   }
}
