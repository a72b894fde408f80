/*
 * Negative button of the module error dialog: it finishes the activity of the controller's view,
 * which closes the screen instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.ModulePageView;

final class ModuleErrorCancelListener implements DialogInterface.OnClickListener {
	private ModuleErrorDialogRunnable dialogRunnable;
	
	ModuleErrorCancelListener(ModuleErrorDialogRunnable runnable) {
		dialogRunnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(dialogRunnable.controller.view).finish();
	}

}
