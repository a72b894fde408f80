/*
 * Fetches the receiver address list in the background and then, on the UI thread, either opens a
 * screen carrying it or embeds an address management view into a container. The constructor shows
 * a loading dialog, which onPostExecute dismisses after any outcome. The mode decides what happens
 * on success: 0 starts an activity, 1 starts it for a result, and a negative mode adds the view. A
 * null result or a failed status is reported through ActionDispatcher.showResult instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

public final class ReceiverActionTask extends AsyncTask {
    private Context context;
    private ActionItem2 actionItem;
    private int mode;
    private LoadingDialog dialog;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Set by the background load and left null when the request throws; this object is passed on
     * to the next screen or view.
     */
    private AddressInfo receiverInfo;
    private Intent intent;

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadReceiverInfo();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // doInBackground returns receiverInfo, so info and that field refer to the same object
        // here.
        AddressInfo info = (AddressInfo) result;
        if (info != null) {
            if (info.status.success) {
                if (mode >= 0) {
                    // The extras carry the loaded address info along with the action item and its
                    // fields, each under its own key.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ReceiverInfo", receiverInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the new screen is left out of the back stack.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 casts the context to Activity and calls startActivityForResult on it
                    // with request code 60234.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopReceiverAddressMgtView addressView = new WeShopReceiverAddressMgtView(context);
                    addressView.setLayoutParams(layoutParams);
                    // Embedding casts the context to BaseActivity, so this mode needs a task
                    // created from one.
                    BaseActivity activity = (BaseActivity) context;
                    addressView.init(activity, receiverInfo);
                    container.addView(addressView);
                }
            } else {
                ActionDispatcher.showResult((Activity) context, info.status.message, info.status);
            }
        } else {
            ActionDispatcher.showResult((Activity) context,
                    context.getString(R.string.connection_failed),null);
        }
        // The loading dialog is dismissed on every path, after the result has been handled.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    public ReceiverActionTask(Context context, ActionItem2 actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    private AddressInfo loadReceiverInfo() {
        // A failed request is printed and swallowed; the null field then makes onPostExecute show
        // the connection failure message.
        try {
            receiverInfo = ApiClient.getReceiverList(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return receiverInfo;
    }
}
