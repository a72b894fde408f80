/*
 * Tracks a menu bar's opening animation. The bar is flagged as animating during the run and is
 * recorded open only at the end.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2766255.view.BaseMenuBar;

public final class BarOpenAnimationListener implements Animation.AnimationListener {
   private BaseMenuBar menuBar;

   public BarOpenAnimationListener(BaseMenuBar bar) {
      this.menuBar = bar;
   }

   public final void onAnimationStart(Animation animation) {
      BaseMenuBar.setAnimating(this.menuBar, true);
   }

   public final void onAnimationRepeat(Animation animation) {}

   public final void onAnimationEnd(Animation animation) {
      BaseMenuBar.setOpen(this.menuBar, true);
      // Clearing the flag last means the open state is already set by the time the bar stops
      // counting as animating.
      BaseMenuBar.setAnimating(this.menuBar, false);
   }
}
