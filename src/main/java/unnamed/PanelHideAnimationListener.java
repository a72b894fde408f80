package unnamed;

import android.view.animation.Animation;

/** Keeps the panel from showing or hiding again while it slides out; then it counts as hidden. */
final class PanelHideAnimationListener implements Animation.AnimationListener {
	private final ShopCategoryPanel panel;

	PanelHideAnimationListener(ShopCategoryPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// shown is cleared before animating, so once the panel is free again it already counts as
		// hidden.
		panel.shown = false;
		panel.animating = false;
	}
}
