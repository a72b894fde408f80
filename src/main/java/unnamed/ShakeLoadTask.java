/*
 * Fetches shake results for the view's shake key at its icon size. On success it makes the first
 * list item current and posts the update task to the view's handler. A failed result or any
 * exception shows the error instead.
 */
package unnamed;

import cn.zhui.client2766255.view.CShakeView;

public final class ShakeLoadTask implements Runnable {
    private CShakeView view;
    
    public ShakeLoadTask(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        try {
            CShakeView.setLoading(this.view, true);
            
            CShakeView.setItems(this.view, ApiClient.fetchShakeItems(CShakeView.getContext(this.view), 
                    CShakeView.getShakeKey(this.view), "", 0, CShakeView.getIconSize(this.view), false));
            
            if (CShakeView.getPageResult(this.view).result.success) {
                // A successful result needs at least one list item; otherwise get(0) throws and
                // the catch shows the error.
                CShakeView.setItem(this.view, CShakeView.getPageResult(this.view).listItems.get(0));
                
                CShakeView.getHandler(this.view).post(CShakeView.getUpdateTask(this.view));
            } else {
                this.view.showError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            
            this.view.showError();
        }
    }
}
