package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.BaseActivity;

/**
 * Dialog button listener whose onClick does nothing. The constructor ignores its activity
 * argument.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dlgInterface, int id) {
    }
}
