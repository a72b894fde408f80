/*
 * Retry button of the module error dialog: it shows the view's loading dialog and starts the
 * view's load task again on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
	private ModuleErrorDialogRunnable dialogRunnable;

	ModuleErrorRetryListener(ModuleErrorDialogRunnable runnable) {
		dialogRunnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getLoadingDialog(dialogRunnable.controller.view).show();
		new Thread(ModulePageView.getLoadTask(dialogRunnable.controller.view)).start();
	}
}
