/*
 * Carries an unsuccessful page result from the loading thread to the view's handler. There the
 * result is passed, with the view's activity, to showResult.
 */
package unnamed;

import cn.zhui.client2766255.view.CommodityDetailPageView;

final class DetailResultPostTask implements Runnable {
    private DetailLoadTask task;
    private PageResult result;
    
    DetailResultPostTask(DetailLoadTask task, PageResult result) {
        this.task = task;
        this.result = result;
    }
    
    @Override
    public final void run() {
        this.task.view.showResult(CommodityDetailPageView.getActivity(this.task.view), this.result);
    }
}
