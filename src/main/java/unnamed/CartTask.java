/*
 * Background task that loads the cart list while a loading dialog is shown, from construction
 * until onPostExecute. The target decides where the result goes. With 0, BaseActivity is started
 * with the cart and the action's fields as extras. With 1, it is started for a result with request
 * code 60234. With a negative target, a WeShopCartView is added to the given container with the
 * given layout params. Server errors and null results are reported through
 * ActionDispatcher.showResult, and the dialog is dismissed after any of these outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopCartView;

public final class CartTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private Context context;
    private ActionItem2 action;
    /**
     * Destination selector: a negative value embeds the view in the container, and 0 or 1 start an
     * activity.
     */
    private int target;

    private InnerItem innerItem;

    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    private CartListResult result;
    private Intent intent;

    public CartTask(Context context, ActionItem2 action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The dialog is shown in the constructor, so the task has to be created on the UI thread
        // and then executed, because only onPostExecute dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchCart();
    }

    @Override
    protected final void onPostExecute(Object results) {
        CartListResult shopCartList = (CartListResult)results;

        if (shopCartList != null) {
            if (shopCartList.status.success) {
                if (target >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // The extras carry the parsed cart together with the action's identifying
                    // fields under fixed keys.
                    intent.putExtra("ShopCartListInfo", result);
                    intent.putExtra("ActionItem", action);

                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // Without keepHistory the cart screen is not kept in the back stack.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (target == 0) {
                        context.startActivity(intent);
                    } else if (target == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // A negative target shows the cart inline, so container and layoutParams must
                    // be non-null on this path.
                    WeShopCartView view = new WeShopCartView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity)context, result);
                    container.addView(view);
                }
            } else {
                ActionDispatcher.showResult((Activity)context, shopCartList.status.message, shopCartList.status);
            }
        } else {
            ActionDispatcher.showResult((Activity)context, context.getString(R.string.connection_failed), null);
        }

        // Dismissed after the success branch and after both failure branches alike.
        progressDialog.dismiss();
        super.onPostExecute(results);
    }

    private CartListResult fetchCart() {
        try {
            // ApiClient.requestCart does both the request and the parsing; an exception is logged,
            // leaves result null and is then reported as a connection failure.
            result = ApiClient.requestCart(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
