/*
 * Runs on the UI thread after an unsuccessful form load: it shows the returned status on the view,
 * then marks the view loaded.
 */
package unnamed;

import cn.zhui.client2766255.view.ActionView;

final class ActionResultRunnable implements Runnable {
   private PageResult result;
   private ActionLoadRunnable owner;

   ActionResultRunnable(ActionLoadRunnable owner, PageResult result) {
      this.owner = owner;
      this.result = result;
   }

   public final void run() {
      this.owner.activity.showStatus(this.result);
      ActionView.setLoaded(this.owner.activity, true);
   }
}
