/*
 * Follows the category panel's show animation. On start it marks the panel as animating and posts
 * a delayed task 400 ms later on the home view's handler; on end it marks the panel shown and
 * idle.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2766255.view.WeShopShopHomeView;

final class PanelAnimationListener implements Animation.AnimationListener {
	@Override
	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
		WeShopShopHomeView.getHandler(panel.view).postDelayed(new PanelDelayTask(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.shown = true;
		panel.animating = false;
	}

	final ShopCategoryPanel panel;

	PanelAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}
}
