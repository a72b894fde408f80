/*
 * Dialog button listener that dismisses the dialog it belongs to, whatever button id is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.BaseActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(BaseActivity a) {
    }

    @Override
    public final void onClick(DialogInterface d,int w) {
        d.dismiss();
    }
}
