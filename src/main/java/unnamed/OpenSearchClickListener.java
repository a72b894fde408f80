/*
 * Search entry handler: calls onSearch on the menu bar's search listener if one is set and does
 * nothing otherwise. Unlike the home entry, it does not toggle the bar.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.BaseMenuBar;

final class OpenSearchClickListener implements View.OnClickListener {
   private MenuBarAdapter adapter;

   OpenSearchClickListener(MenuBarAdapter adapter) {
      this.adapter = adapter;
   }

   public final void onClick(View view) {
      if(BaseMenuBar.getSearchListener(this.adapter.menuBar) != null) {
         BaseMenuBar.getSearchListener(this.adapter.menuBar).onSearch();
      }

   }
}
