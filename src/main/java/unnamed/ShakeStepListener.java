/*
 * Refresh callback that forwards each refresh to the shake detector's onStep.
 */
package unnamed;

import cn.zhui.client2766255.view.CShakeView;

public final class ShakeStepListener implements RefreshCallback {
    private CShakeView view;
    
    public ShakeStepListener(CShakeView view) {
        this.view = view;
    }
    
    @Override
    public final void onRefresh() {
        CShakeView.getShakeDetector(this.view).onStep();
    }
}
