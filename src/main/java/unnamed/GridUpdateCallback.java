/*
 * Update callback that answers each onUpdate by refreshing the grid image-text view it was built
 * with.
 */
package unnamed;

import cn.zhui.client2766255.view.CListGridImgTxtView;

public final class GridUpdateCallback implements UpdateCallback {
   private CListGridImgTxtView view;

   public GridUpdateCallback(CListGridImgTxtView view) {
      this.view = view;
   }

   public final void onUpdate() {
      CListGridImgTxtView.refresh(this.view);
   }
}
