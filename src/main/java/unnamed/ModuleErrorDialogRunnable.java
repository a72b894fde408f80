/*
 * Shows a notice dialog with the exception's message and two choices: retry, handled by
 * ModuleErrorRetryListener, and exit, handled by ModuleErrorCancelListener. Both listeners reach
 * the page view through the package-visible controller field.
 */
package unnamed;

import cn.zhui.client2766255.view.ModulePageView;

final class ModuleErrorDialogRunnable implements Runnable {
    private Exception e;
    final ModulePageController controller;

    ModuleErrorDialogRunnable(ModulePageController controller,Exception e) {
    	this.controller=controller;
    	this.e = e;
    }

    @Override
    public final void run() {
        new android.app.AlertDialog.Builder(ModulePageView.getActivity(controller.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(
                R.string.notice).setMessage(e.getMessage())
               .setPositiveButton(R.string.retry,new ModuleErrorRetryListener(this)).setNegativeButton(
                        R.string.exit,new ModuleErrorCancelListener(this)).show();
    }
   
}
