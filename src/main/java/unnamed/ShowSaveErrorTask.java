/*
 * Shows an alert with a failed save's message on the detail view, with a close button handled by
 * SaveErrorDialogListener. SaveReceiverTask posts it through the view's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;

final class ShowSaveErrorTask implements Runnable {

	private PageResult result;
    private SaveReceiverTask task;
    
    ShowSaveErrorTask(SaveReceiverTask saveTask, PageResult pageResult) {
        task = saveTask;
        result = pageResult;
    }

    @Override
	public final void run()
    {
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.parent.view))).setIcon(R.drawable.alert_dialog_icon)
        .setTitle(R.string.notice)
        .setMessage(result.message)
        .setNeutralButton(R.string.close, new SaveErrorDialogListener(this))
        .show();
    }
}
