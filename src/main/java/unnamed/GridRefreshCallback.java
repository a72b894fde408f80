/*
 * Refresh callback that hands the grid view's current item list to its adapter, so the grid shows
 * the items the view holds now.
 */
package unnamed;

import cn.zhui.client2766255.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback {
   private CListGridImgTxtView view;

   public GridRefreshCallback(CListGridImgTxtView view) {
      this.view = view;
   }

   public final void onRefresh() {
      CListGridImgTxtView.getAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
   }
}
