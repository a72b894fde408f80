/*
 * Background task that fetches the cart's item count and publishes it. doInBackground builds the
 * WsShopCartListSimple URL from ApiConfig, requests it through HttpClient and parses the bytes
 * into a CartCountResult. onPostExecute then runs on the UI thread: it stores the count in
 * MyApplication.cartCount and either refreshes the adapter or shows or hides the badge. A server
 * error shows its status message through ActionDispatcher.showResult, and a null result shows the
 * connection-failed string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2766255.MyApplication;

public final class CartCountTask extends AsyncTask {
    private Context context;
    private TextView badgeView;
    private CartAdapter adapter;

    private CartCountResult result;

    public CartCountTask(Context context, TextView badgeView, CartAdapter adapter) {
        this.context = context;
        this.badgeView = badgeView;
        this.adapter = adapter;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return fetchCartCount();
    }

    @Override
    protected final void onPostExecute(Object results) {
        CartCountResult cartCount = (CartCountResult)results;

        if (cartCount != null) {
            if (cartCount.status.success) {
                MyApplication.cartCount = result.count;

                // The badge is updated only when no adapter was given; with an adapter, the list
                // is refreshed instead. For example, a count of 3 shows the badge with "3", and a
                // count of 0 hides it.
                if (badgeView != null && adapter == null) {
                    if (result.count > 0) {
                        badgeView.setVisibility(View.VISIBLE);
                        badgeView.setText("" + result.count);
                    } else {
                        badgeView.setVisibility(View.GONE);
                    }
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                ActionDispatcher.showResult((Activity)context, cartCount.status.message, cartCount.status);
            }
        } else {
            ActionDispatcher.showResult((Activity)context, context.getString(R.string.connection_failed), null);
        }

        super.onPostExecute(results);
    }

    private CartCountResult fetchCartCount() {
        try {
            String url="";
            Context context=this.context;
            url=ApiConfig.getBaseUrl(context,url);
            url+="/weshop/order/WsShopCartListSimple."+ApiConfig.extension+"?";
            url+=ApiConfig.getCommonParams(context);

            byte[] responseData = HttpClient.request(context,url,0,true,false);
            // Any exception is only logged and leaves result null, which onPostExecute reports as
            // a connection failure.
            result = new CartCountResult(responseData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
