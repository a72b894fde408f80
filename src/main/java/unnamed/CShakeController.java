/*
 * Starts the shake detector that CShakeView returns for the view held by this controller.
 */
package unnamed;

import cn.zhui.client2766255.view.CShakeView;

public class CShakeController {
    public final CShakeView shakeView;

    public CShakeController(CShakeView view) {
        shakeView = view;
    }

    public void triggerShake() {
        CShakeView.getShakeDetector(shakeView).start();
    }
}
