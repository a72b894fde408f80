/*
 * Background task that requests order confirmation data for the action's parameters, then opens or
 * embeds the order submit screen. fetchOrder builds the URL from the base URL, the WsOrderConfirm
 * path, the action's raw parameter string and the common parameters, fetches it through HttpClient
 * and parses the bytes into an OrderSubmitResult. onPostExecute routes by target: 0 starts
 * BaseActivity, 1 starts it for a result with request code 60234, and a negative target adds a
 * WeShopOrderSubmitView to the container. Errors go to ActionDispatcher.showResult, and the
 * loading dialog opened in the constructor is dismissed afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopOrderSubmitView;

public final class OrderSubmitTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private Context context;
    private ActionItem2 action;
    /**
     * Destination selector: negative embeds the view in container, 0 starts an activity, and 1
     * starts it for a result.
     */
    private int target;

    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    private OrderSubmitResult result;
    private Intent intent;

    public OrderSubmitTask(Context context, ActionItem2 action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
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
        return fetchOrder();
    }

    @Override
    protected final void onPostExecute(Object results) {
        OrderSubmitResult orderSubmit = (OrderSubmitResult)results;

        if (orderSubmit != null) {
            if (orderSubmit.status.success) {
                if (target >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // The field result and the local orderSubmit are the same object, since
                    // doInBackground returns the field.
                    intent.putExtra("WsOrderInfo", result);
                    intent.putExtra("ActionItem", action);

                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without keepHistory the opened screen is dropped from history when left.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (target == 0) {
                        context.startActivity(intent);
                    } else if (target == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The embedded path needs container and layoutParams to be non-null.
                    WeShopOrderSubmitView view = new WeShopOrderSubmitView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity)context, result);
                    container.addView(view);
                }
            } else {
                ActionDispatcher.showResult((Activity)context, orderSubmit.status.message, orderSubmit.status);
            }
        } else {
            ActionDispatcher.showResult((Activity)context, context.getString(R.string.connection_failed), null);
        }

        progressDialog.dismiss();
        super.onPostExecute(results);
    }

    private OrderSubmitResult fetchOrder() {
        try {
            Context context =this.context;
            String orderParam = action.actionParam;

            String url="";
            url=ApiConfig.getBaseUrl(context,url);
            // actionParam is placed right after "?", so it must already be a query string such as
            // "TID=5&n=1". The common parameters are appended directly after it, and no separator
            // is added here.
            url+="/weshop/order/WsOrderConfirm."+ApiConfig.extension+"?"+orderParam;

            url+=ApiConfig.getCommonParams(context);

            byte[] responseData = HttpClient.request(context,url,0,true,false);
            // The OrderSubmitResult constructor parses the raw response bytes; any exception in
            // this block is logged and leaves result null.
            result = new OrderSubmitResult(responseData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
