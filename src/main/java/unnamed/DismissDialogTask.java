/*
 * Posted as a Runnable to close the personal center view's progress dialog, which it reaches
 * through SharedState's view.
 */
package unnamed;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

final class DismissDialogTask implements Runnable {
	private SharedState owner;
    
    DismissDialogTask(SharedState owner) {
		this.owner = owner;
	}
	
    @Override
    public final void run() {
    	WeShopPersonalCenterView.getProgressDialog(owner.view).dismiss();
    }
}
