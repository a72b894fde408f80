/*
 * Run off the UI thread, it fetches the page named by the view's action and posts the outcome to
 * the view. The loading dialog is dismissed in every case, a successful page is shown, a failed
 * status goes to ModuleSuccessRunnable, and an exception goes to ModuleErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2766255.view.ModulePageView;

/** Loads a module page's page again and shows it, its failed result, or the error. */
public final class ModulePageController implements Runnable {
	final ModulePageView view;

	public ModulePageController(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			ActionItem2 action = ModulePageView.getAction(view);
			final ModulePage page = ApiClient.fetchModulePage(ModulePageView.getActivity(view), action.apiPath, action.actionParam);
			view.post(new Runnable() {
				@Override
				public void run() {
					ModulePageView.getLoadingDialog(view).dismiss();
					if (page.status.success) {
						view.show(page);
					}
				}
			});
			// Posted after the dismissing runnable, so it runs on the same queue once the dialog
			// is gone.
			if (!page.status.success) {
				view.post(new ModuleSuccessRunnable(this, page.status));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The dialog is touched only from a posted runnable, which runs on the UI thread.
			view.post(new Runnable() {
				@Override
				public void run() {
					ModulePageView.getLoadingDialog(view).dismiss();
				}
			});
			view.post(new ModuleErrorDialogRunnable(this, e));
		}
	}
}
