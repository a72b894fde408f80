/*
 * Handles the positive button of the exit dialog shown by HtmlModeTouchListener. It sets RESULT_OK
 * on the HTML-mode activity, asks MyApplication to exit, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2766255.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private HtmlModeTouchListener touchListener;

    ExitDialogClickListener(HtmlModeTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        touchListener.owner.parent.activity.setResult(Activity.RESULT_OK);

        MyApplication.instance.exitApp();
        // System.exit ends the process, so nothing after this call runs.
        System.exit(0);
    }
}
