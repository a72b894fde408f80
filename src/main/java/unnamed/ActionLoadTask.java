/*
 * Loads a form in the background and then, on the UI thread, either opens it in a new BaseActivity
 * or embeds it as an ActionView in a given container. The constructor shows a loading dialog at
 * once, and doInBackground calls fetchResult. onPostExecute decides the outcome from the stored
 * result field and then dismisses the dialog. A negative mode embeds the view, mode 0 starts the
 * activity and mode 1 starts it for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.ActionView;

public final class ActionLoadTask extends AsyncTask {
   /**
    * Written by the worker thread in fetchResult and read in onPostExecute; it stays null if the
    * load throws before any result was stored.
    */
   private FormResult result;
   private Intent intent;
   private Context context;
   private ActionItem2 action;
   /**
    * Any value from 2 upward builds the intent but starts nothing.
    */
   private int mode;
   private InnerItem innerItem;
   private LayoutRelative container;
   private RelativeLayout.LayoutParams layoutParams;
   private int shareType;
   private String param;
   private LoadingDialog progressDialog;

   protected final Object doInBackground(Object[] params) {
      return this.fetchResult();
   }

   protected final void onPostExecute(Object value) {
      FormResult formResult = (FormResult)value;
      // A null result is reported as a connection failure. A non-null result whose status is not
      // successful shows the message carried in that status.
      if(this.result != null) {
         if(this.result.status.success) {
            if(this.mode >= 0) {
               this.intent = new Intent(this.context, BaseActivity.class);
               this.intent.putExtra("ApiFormShowList", this.result);
               this.intent.putExtra("ActionItem", this.action);
               this.intent.putExtra("ZID", this.action.zid);
               this.intent.putExtra("ActionID", this.action.actionId);
               this.intent.putExtra("SourceID", this.action.sourceId);
               this.intent.putExtra("ActionParam", this.action.actionParam);
               this.intent.putExtra("InnerItem", this.innerItem);
               this.intent.putExtra("ShareType", this.shareType);
               // The flag keeps the screen out of the back stack when the action asks so.
               if(!this.action.keepHistory) {
                  this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               }

               // Mode 1 requires the context to be an Activity, since it is cast before
               // startActivityForResult.
               if(this.mode == 0) {
                  this.context.startActivity(this.intent);
               } else if(this.mode == 1) {
                  ((Activity)this.context).startActivityForResult(this.intent, 60234);
               }
            } else {
               // Embedding needs container and layoutParams from the constructor, and the context
               // must be a BaseActivity because setup receives it cast.
               ActionView view = new ActionView(this.context);
               view.setLayoutParams(this.layoutParams);
               view.setup((BaseActivity)this.context, this.action, this.result, 0);
               this.container.addView(view);
            }
         } else {
            // Both failure branches cast the context to Activity for showResult.
            ActionDispatcher.showResult((Activity)this.context, this.result.status.message, this.result.status);
         }
      } else {
         ActionDispatcher.showResult((Activity)this.context, this.context.getString(R.string.connection_failed), null);
      }

      // Dismissed after whichever branch ran, so the dialog stays up until the new screen has been
      // started or the view added.
      this.progressDialog.dismiss();
      super.onPostExecute(formResult);
   }

   public ActionLoadTask(Context context, ActionItem2 action, String param, int shareType, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
      this.context = context;
      this.action = action;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
      this.layoutParams = layoutParams;
      this.shareType = shareType;
      this.param = param;
      // The dialog is created and shown in the constructor, so the task must be built on the UI
      // thread before execute is called.
      this.progressDialog = LoadingDialog.create(context);
      this.progressDialog.show();
   }

   private FormResult fetchResult() {
      try {
         // param is concatenated directly onto the action's own actionParam with no separator, so
         // any separator has to be part of param itself.
         this.result = ApiClient.loadForm(this.context, this.action.zid, this.action.actionId, this.action.sourceId, this.action.actionParam + this.param, this.action, false);
      } catch (Exception e) {
         // A failure only prints the stack trace, and result keeps its earlier value, which is
         // null on the first run.
         e.printStackTrace();
      }

      return this.result;
   }
}
