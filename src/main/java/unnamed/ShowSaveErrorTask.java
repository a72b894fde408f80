package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;

/**
 * Builds a one-button alert with the save error message. It must run on the UI thread.
 */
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
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(task.parent.view))).setIcon(2130837662)
        .setTitle(2131165224)
        .setMessage(result.message)
        .setNeutralButton(2131165225, new SaveErrorDialogListener(this))
        .show();
    }
}
