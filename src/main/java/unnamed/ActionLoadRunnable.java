/*
 * Loads an action view's form on a background thread. The result is then either shown, or turned
 * into a status or error runnable that is posted to the view's handler so the dialog is built on
 * the UI thread.
 */
package unnamed;

import cn.zhui.client2766255.view.ActionView;

public final class ActionLoadRunnable implements Runnable {
   final ActionView activity;

   public ActionLoadRunnable(ActionView view) {
      this.activity = view;
   }

   public final void run() {
      try {
         // The result is stored on the view first, because the status check, showForm and the
         // posted runnables all read it back from there.
         ActionView.setFormResult(this.activity, ApiClient.loadForm(ActionView.getActivity(this.activity), ActionView.getActionItem(this.activity).zid, ActionView.getActionItem(this.activity).actionId, ActionView.getActionItem(this.activity).sourceId, ActionView.getActionItem(this.activity).actionParam, ActionView.getActionItem(this.activity), false));
         // The loading dialog is dismissed here and again in the catch, so it closes whether the
         // load succeeds, reports failure or throws.
         ActionView.getLoadingDialog(this.activity).dismiss();
         if(!ActionView.getFormResult(this.activity).status.success) {
            PageResult status = ActionView.getFormResult(this.activity).status;
            this.activity.handler.post(new ActionResultRunnable(this, status));
            return;
         }

         ActionView.showForm(this.activity);
         ActionView.setLoaded(this.activity, true);
      } catch (Exception e) {
         ActionView.getLoadingDialog(this.activity).dismiss();
         // Any exception, including one thrown by showForm, becomes the retry-or-close dialog.
         this.activity.handler.post(new ActionErrorRunnable(this, e));
      }
   }
}
