/*
 * Reacts to a gallery image tap: it puts the item's action parameter on the gallery's action, sets
 * load type 1 and the refresh flag, shows a fresh loading dialog and starts the gallery's fetch
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {
   private GalleryImageAdapter adapter;
   private GalleryItem item;

   GalleryItemClickListener(GalleryImageAdapter adapter, GalleryItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      CListGalleryView.setLoadType(this.adapter.gallery, 1);
      // The parameter is written before the thread starts, so the fetch already sees the tapped
      // item's value.
      CListGalleryView.getActionItem(this.adapter.gallery).actionParam = this.item.actionParam;
      CListGalleryView.setRefreshing(this.adapter.gallery, true);
      CListGalleryView.setLoadingDialog(this.adapter.gallery, LoadingDialog.create(view.getContext()));
      CListGalleryView.getLoadingDialog(this.adapter.gallery).show();
      (new Thread(CListGalleryView.getFetchTask(this.adapter.gallery))).start();
   }
}
