/*
 * Handles a tap on a text row by storing its item as the gallery view's selection and then calling
 * loadSelected. Setting the selection first ensures it is in place when the load runs.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.CListGalleryView;

final class ListItemClickListener implements View.OnClickListener {
   private ListTextAdapter adapter;
   private ActionItem2 item;

   ListItemClickListener(ListTextAdapter adapter, ActionItem2 item) {
      this.adapter = adapter;
      this.item = item;
   }

   public final void onClick(View view) {
      CListGalleryView.setSelectedItem(this.adapter.listView, this.item);
      CListGalleryView.loadSelected(this.adapter.listView);
   }
}
