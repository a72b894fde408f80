/*
 * Handles a choice from a dialog list. The first entries are the page's actions, then an optional
 * retry entry, then a final close entry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {
   private ActionView activity;
   private PageResult result;
   private CharSequence[] items;

   public ActionItemClickListener(ActionView view, PageResult result, CharSequence[] items) {
      this.activity = view;
      this.result = result;
      this.items = items;
   }

   public final void onClick(DialogInterface dialog, int which) {
      // With 3 actions, indexes 0 to 2 dispatch an action and 3 retries. If retry is disabled
      // there are only 4 items, so index 3 falls through to the close branch as items.length - 1.
      if(which < this.result.actions.size()) {
         ActionDispatcher.dispatch(ActionView.getActivity(this.activity), this.result.actions.get(which), null);
      } else if(which == this.result.actions.size() && !this.result.retryDisabled) {
         ActionView.getLoadingDialog(this.activity).show();
         (new Thread(ActionView.getLoadRunnable(this.activity))).start();
      } else if(which == this.items.length - 1) {
         ActionView.getActivity(this.activity).finish();
      }

   }
}
