/*
 * Handles a button press on the dialog of an AlertDialogActivity. When the activity holds a result
 * code, codes 1, 2 and 6 become the activity result before it finishes, codes 7 and 8 bring main
 * forward, and any other code just finishes. With no result, the activity's stored action, if
 * there is one, is dispatched and the activity stays open.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2766255.component.AlertDialogActivity;
import cn.zhui.client2766255.main;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private AlertDialogActivity activity;

    public DialogClickListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AlertDialogActivity.hasResult(activity)) {
            int resultCode = AlertDialogActivity.getResultCode(activity);
            switch (resultCode) {
                case 2:
                    activity.setResult(2);
                    break;
                case 1:
                    activity.setResult(1);
                    break;
                case 6:
                    activity.setResult(6);
                    break;
                // Codes 7 and 8 return early without calling finish.
                case 7: {
                    Intent intent = new Intent(activity, main.class);
                    // CLEAR_TOP with SINGLE_TOP removes the activities above an existing main
                    // instance and delivers the intent to that instance rather than creating a new
                    // one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                }
                return;
                case 8: {
                    Intent intent = new Intent(activity, main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Code 8 differs from code 7 only by the RELOAD extra, set to true, for main
                    // to read.
                    intent.putExtra("RELOAD", true);
                    activity.startActivity(intent);
                }
                return;
            }
            activity.finish();
        } else if (AlertDialogActivity.getAction(activity) != null)
            ActionDispatcher.dispatch(activity,
                    AlertDialogActivity.getAction(activity), null);
    }

}
