/*
 * Shows a shake loading error alert on the view's context with a single cancel button. Any
 * exception while building or showing it is printed and dropped.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
    private CShakeView view;
    
    public ShakeErrorDialogTask(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getContext(this.view))
                .setIcon(R.drawable.ic_alert_dialog)
                .setTitle(R.string.notice)
                .setMessage(R.string.loading_error_shake)
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                .show();
        } catch (Exception e) { e.printStackTrace();
        }
    }
}
