/*
 * Shows a failed page result in the view's result dialog. PersonDetailLoadTask posts it when the
 * loaded page data's result is not successful.
 */
package unnamed;

import cn.zhui.client2766255.view.PersonDetailPageView;

final class PersonDetailPostRunnable implements Runnable {
    private PersonDetailLoadTask task;
    private PageResult result;

    PersonDetailPostRunnable(PersonDetailLoadTask task,PageResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        task.view.showResultDialog(PersonDetailPageView.getActivity(task.view), result);
    }
}
