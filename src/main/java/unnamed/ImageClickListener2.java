/*
 * On click, opens ImageViewDialogActivity for an entry, passing only the entry's source id as the
 * "SourceID" extra. The activity is obtained through the ActionView, and the entry is fixed when
 * the listener is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.ImageViewDialogActivity;
import cn.zhui.client2766255.view.ActionView;

public final class ImageClickListener2 implements View.OnClickListener {
   private ActionView activity;
   private ActionEntry item;

   public ImageClickListener2(ActionView view, ActionEntry item) {
      this.activity = view;
      this.item = item;
   }

   public final void onClick(View view) {
      Intent intent = new Intent(ActionView.getActivity(this.activity), ImageViewDialogActivity.class);
      intent.putExtra("SourceID", this.item.sourceId);
      ActionView.getActivity(this.activity).startActivity(intent);
   }
}
