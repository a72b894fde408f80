/*
 * Background task that loads logistics information for the action's parameter string and then
 * either opens a screen or embeds a view. A loading dialog is shown from construction until
 * onPostExecute. With target 0 BaseActivity is started, and with 1 it is started for a result with
 * request code 60234; both intents carry the LogisticResult and the action's fields as extras. A
 * negative target adds a WeShopLogisticView to the container instead. Server errors and null
 * results go to ActionDispatcher.showResult, and the dialog is dismissed in either case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopLogisticView;

public final class LogisticTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private Context context;
    private ActionItem2 action;
    /**
     * Destination selector: negative means the view is embedded, 0 means a plain start, and 1
     * means a start for a result.
     */
    private int target;

    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    private LogisticResult result;
    private Intent intent;

    public LogisticTask(Context context, ActionItem2 action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchLogistic();
    }

    @Override
    protected final void onPostExecute(Object results) {
        // This local hides the field of the same name. Both hold the same object, because
        // doInBackground returns the field.
        LogisticResult result = (LogisticResult)results;

        if (result != null) {
            if (result.status.success) {
                if (target >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // this.result is the field, which is the same object as the local checked
                    // above.
                    intent.putExtra("LogisticInfo", this.result);
                    intent.putExtra("ActionItem", action);

                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without keepHistory the opened screen is not kept in the back stack once the
                    // user leaves it.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (target == 0) {
                        context.startActivity(intent);
                    } else if (target == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // On the embedded path, container and layoutParams must have been passed as
                    // non-null.
                    WeShopLogisticView view = new WeShopLogisticView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity)context, this.result);
                    container.addView(view);
                }
            } else {
                ActionDispatcher.showResult((BaseActivity)context, result.status.message, result.status);
            }
        } else {
            ActionDispatcher.showResult((Activity)context, context.getString(R.string.connection_failed), null);
        }

        // The dialog is closed whichever branch ran above.
        progressDialog.dismiss();
        super.onPostExecute(results);
    }

    private LogisticResult fetchLogistic() {
        try {
            // actionParam is handed to the request unchanged; an exception is logged and leaves
            // result null, which shows up as a connection failure.
            result = ApiClient.requestLogistic(this.context, action.actionParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
