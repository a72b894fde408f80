/*
 * On every page touch, notifies the activity and then makes its popupWindow touchable unless the
 * page layout reports touch as locked, so the popup follows the lock state on each event.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.ModulePageLayout;

public final class PageTouchHandler implements TouchCallback {

	private ModulePageLayout pageLayout;
	private BaseActivity activity;

	public PageTouchHandler(ModulePageLayout pageLayout, BaseActivity baseActivity) {
		this.pageLayout = pageLayout;
		this.activity = baseActivity;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		this.activity.onPageTouch();
		if (ModulePageLayout.isTouchLocked(pageLayout)) {
			this.activity.popupWindow.setTouchable(false);
		} else {
			this.activity.popupWindow.setTouchable(true);
		}
	}
	
}
