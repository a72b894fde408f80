/*
 * Loads the next page of an image-text grid when its last row comes into view. The load runs on a
 * new thread while a loading dialog is shown.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2766255.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
   private CListGridImgTxtView view;

   public GridScrollListener(CListGridImgTxtView view) {
      this.view = view;
   }

   public final void onScrollStateChanged(AbsListView listView, int scrollState) {}

   public final void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount) {
      // load the next page once the last row becomes visible
      if(visibleCount < totalCount && firstVisible + visibleCount == totalCount && firstVisible != CListGridImgTxtView.getLastFirstVisible(this.view) && CListGridImgTxtView.getPage(this.view) < CListGridImgTxtView.getPageCount(this.view) && !CListGridImgTxtView.isLoading(this.view)) {
         // Recording the position is what stops the same scroll position from triggering the load
         // again.
         CListGridImgTxtView.setLastFirstVisible(this.view, firstVisible);
         CListGridImgTxtView.setRefreshing(this.view, false);
         CListGridImgTxtView.nextPage(this.view);
         CListGridImgTxtView.getLoadingDialog(this.view).show();
         (new Thread(CListGridImgTxtView.getLoadRunnable(this.view))).start();
      }

   }
}
