/*
 * Tracks a menu bar's closing animation. The bar is flagged as animating while it runs, and at its
 * end is recorded closed and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2766255.view.BaseMenuBar;

public final class BarCloseAnimationListener implements Animation.AnimationListener {
   private BaseMenuBar menuBar;

   public BarCloseAnimationListener(BaseMenuBar bar) {
      this.menuBar = bar;
   }

   public final void onAnimationStart(Animation animation) {
      BaseMenuBar.setAnimating(this.menuBar, true);
   }

   public final void onAnimationRepeat(Animation animation) {}

   public final void onAnimationEnd(Animation animation) {
      // The closed state is set only when the animation finishes, not when it starts.
      BaseMenuBar.setOpen(this.menuBar, false);
      BaseMenuBar.setAnimating(this.menuBar, false);
   }
}
