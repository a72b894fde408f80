/*
 * On a result with request code 60234 whose need-reload flag a click listener had set, clears the
 * flag and reloads the page on a new thread through PageLoader.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.WeShopPersonalCenterView;

public final class ActivityResultListener3 implements ActivityResultListener {
	
	final WeShopPersonalCenterView view;
	
	public ActivityResultListener3(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			if (WeShopPersonalCenterView.isNeedReload(this.view)) {
				WeShopPersonalCenterView.setNeedReload(this.view, false);
				new Thread(new PageLoader(this)).start();
			}
		}
	}
}
