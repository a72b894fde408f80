/*
 * Task that opens the pay screen for an action while a loading dialog is shown from construction
 * until onPostExecute. It reads the action's "&"-separated parameter string for a TID or toUID
 * value, then starts WeShopPayActivity for a result with request code 60234, passing both values
 * and a ResultCode extra of 60235.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.WeShopPayActivity;

public final class PayTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private ActionItem2 action;

    private Context context;

    public PayTask(Context context, ActionItem2 action) {
        this.context = context;
        this.action = action;

        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] actionParamList = action.actionParam.split("&");

        long tid = 0;
        long uid = 0;
        // The loop stops at the first pair that contains "TID" or "toUID", so at most one of the
        // two is set. For "TID=12&toUID=7", tid becomes 12 and uid stays 0. The match is a
        // substring test, so any key that contains "TID" also counts.
        for (int i = 0; i < actionParamList.length; i ++) {
            if (actionParamList[i].indexOf("TID") >= 0) {
                // The text after the first "=" is parsed as a long; a missing or non-numeric value
                // throws a runtime exception.
                tid = Long.parseLong(actionParamList[i].split("=")[1]);
                break;
            } else if (actionParamList[i].indexOf("toUID") >= 0) {
                uid = Long.parseLong(actionParamList[i].split("=")[1]);
                break;
            }
        }

        Intent intent = new Intent(context, WeShopPayActivity.class);
        intent.putExtra("TID", tid);
        intent.putExtra("toUID", uid);
        intent.putExtra("ResultCode", 60235);
        ((BaseActivity)context).startActivityForResult(intent, 60234);

        return null;
    }

    @Override
    protected final void onPostExecute(Object results) {
        progressDialog.dismiss();
        super.onPostExecute(results);
    }
}
