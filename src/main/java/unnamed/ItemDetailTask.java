/*
 * Fetches one shop item's details in the background while a loading dialog is up, then acts on the
 * reply on the UI thread. The action item's source id is parsed as the item id and sent to the
 * item-details endpoint, and the reply becomes an ItemInfo. A mode of 0 starts a BaseActivity with
 * the item in its extras, and a mode of 1 starts it for a result. A negative mode builds a detail
 * page view and adds it to the given container instead. Failures show the server message or a
 * network error, and the loading dialog is dismissed afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask {

    public ItemDetailTask(Context context, ActionItem2 actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown from the constructor, so the task has to be created on the UI
        // thread. The dialog stays up until onPostExecute.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        return loadItem();
    }

    private ItemInfo loadItem() {
        try {
            // A non-numeric source id throws here and the catch leaves itemInfo null, which
            // onPostExecute reports as a network error.
            long id = Long.parseLong(actionItem.sourceId);
            // For item id 42 this is the base URL, then "/weshop/item/WsItemDetails.", the
            // extension, "?itemId=42" and the common parameters.
            String requestUrl = ApiConfig.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + ApiConfig.extension + "?itemId=" + id + ApiConfig.getCommonParams(context);
            itemInfo = new ItemInfo(HttpClient.request(context, requestUrl, 0, true, false));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the field, so onPostExecute sees the same object through its argument and
        // through itemInfo.
        return itemInfo;
    }

    @Override
    protected final void onPostExecute(Object o) {
        ItemInfo item = (ItemInfo) o;
        // A null here means the request or the parsing threw.
        if (itemInfo != null) {
            if (itemInfo.result.success) {
                // Mode 0 uses startActivity. Mode 1 uses startActivityForResult with code 60234
                // and needs the context to be an Activity. Negative modes embed the page in place.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", itemInfo);

                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the screen gets FLAG_ACTIVITY_NO_HISTORY, so it is not
                    // kept in the back stack after the user leaves it.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (mode == 0) {
                        context.startActivity(intent);
                    }
                    else if (mode == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                }
                else {
                    // Embedded mode needs the context to be a BaseActivity. The container and
                    // layoutParams are only used on this path.
                    WeShopDetailPageView detailPageView = new WeShopDetailPageView(context);
                    detailPageView.setLayoutParams(layoutParams);
                    detailPageView.bindItem((BaseActivity) context, actionItem, itemInfo);
                    container.addView(detailPageView);
                }
            }
            else {
                // The server rejected the request, so its message and result object go to the
                // shared result display.
                ActionDispatcher.showResult((Activity) context, itemInfo.result.message, itemInfo.result);
            }
        }
        else {
            ActionDispatcher.showResult((Activity) context, context.getString(R.string.connection_network_error_tip), null);
        }
        // Runs after whichever branch above was taken.
        loadingDialog.dismiss();
        super.onPostExecute(item);
    }

    private ItemInfo itemInfo;
    private int mode;
    private LoadingDialog loadingDialog;
    private Context context;
    private ActionItem2 actionItem;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
}
