/*
 * Dialog button handler that dismisses the dialog, sets the activity's configured OK result code
 * and finishes it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PayResultDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.payConfig.resultOk);
		activity.finish();
	}
}
