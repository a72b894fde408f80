/*
 * Forwards every click on its view to the menu bar's toggle method, without looking at which view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.BaseMenuBar;

public final class BarToggleClickListener implements View.OnClickListener {
   private BaseMenuBar menuBar;

   public BarToggleClickListener(BaseMenuBar bar) {
      this.menuBar = bar;
   }

   public final void onClick(View view) {
      this.menuBar.toggle();
   }
}
