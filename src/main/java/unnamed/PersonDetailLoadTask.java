/*
 * Loads the person detail page over the network on a worker thread and stores it on the view. The
 * view's loading flag keeps a second run from starting while one is in progress. A successful
 * result is shown, then the loading flag and loading dialog are cleared. A failed status is handed
 * to a posted result dialog. An exception clears the loading state and posts an error dialog that
 * offers a retry.
 */
package unnamed;

import cn.zhui.client2766255.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
    final PersonDetailPageView view;

    public PersonDetailLoadTask(PersonDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!PersonDetailPageView.isLoading(this.view)) {
            PersonDetailPageView.setLoading(this.view, true);
            ApiClient.log("ZhuiDebug", "StartLoadingHtml");
            try {
                PersonDetailPageView.setPageData(this.view, ApiClient.loadHtmlPage(PersonDetailPageView.getActivity(view), PersonDetailPageView.getActionItem(view).zid, PersonDetailPageView.getActionItem(view).actionId, "", PersonDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(view), true));
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                
                // On a failed result the posted result dialog clears the loading flag and closes
                // the loading dialog.
                if (!PersonDetailPageView.getPageData(view).result.success) {
                    PageResult result = PersonDetailPageView.getPageData(view).result;
                    PersonDetailPageView.getHandler(view).post(new PersonDetailPostRunnable(this, result));
                }else{
                    PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageData(view).content.personDetail);
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getLoadingDialog(view).dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The flag is cleared before the error dialog is posted, so that dialog's retry
                // button can start a new run.
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getLoadingDialog(view).dismiss();
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorDialogRunnable(this, e));
            }
        }
    }
}
