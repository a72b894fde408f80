/*
 * Runnable that reports a PageResult to the user. When the result carries actions, it starts
 * AlertDialogActivity for a result, passing the return code, the status message and the first
 * action. Otherwise, including when result is null, it shows a plain alert dialog with the given
 * message and an OK button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogTask implements Runnable {

    private PageResult result;
    private Activity activity;
    private String message;

    ResultDialogTask(PageResult result, Activity activity, String message) {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.result != null && this.result.actions != null
                && this.result.actions.size() > 0) {
            Intent i = new Intent(activity, AlertDialogActivity.class);
            i.putExtra("ReturnCode", this.result.returnCode);
            i.putExtra("Status", this.result.message);

            ActionItem2 actionItem = this.result.actions.get(0);
            i.putExtra("UIControl", actionItem.uiControl);

            // The first action travels as a Serializable extra, so its class must implement
            // Serializable, or this cast throws ClassCastException.
            i.putExtra("ActionItem", (Serializable) this.result.actions.get(0));
            activity.startActivityForResult(i, 60234);
            return;
        }

        new AlertDialog.Builder(activity).setIcon(R.drawable.mo_rresult_icon)
                .setTitle(R.string.dlg_result_tip_title)
                .setMessage(this.message)
                .setNegativeButton(R.string.btn_ok, new ResultCancelListener(this)).show();
    }
}
