/*
 * Destroy callback that forwards the view's destruction to the shake detector's onStop.
 */
package unnamed;

import cn.zhui.client2766255.view.CShakeView;

public final class ShakeStopListener implements DestroyCallback {
    private CShakeView view;
    
    public ShakeStopListener(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void onDestroy() {
        CShakeView.getShakeDetector(this.view).onStop();
    }
}
