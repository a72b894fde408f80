/*
 * Makes the back key on an AlertDialogActivity's dialog dismiss the dialog and finish the activity
 * together.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2766255.component.AlertDialogActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public DialogKeyListener(AlertDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
                               KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event's action is not checked, so this runs for each back key event the dialog
            // receives, down and up alike.
            dialog.dismiss();
            activity.finish();
        }
        // Only back is consumed; other keys reach the dialog's buttons.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
