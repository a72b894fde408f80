/*
 * Shows a CListGalleryView's items as text rows, each with an optional mark icon. Rows reuse a
 * ListItemHolder kept in the view's tag. The row at the gallery's selected index gets the selected
 * colour. Each bind attaches a ListItemClickListener that selects and then loads that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.view.CListGalleryView;

import java.util.ArrayList;

public final class ListTextAdapter extends BaseAdapter {
   final CListGalleryView listView;
   /**
    * Kept as passed in, so the adapter reads the caller's list.
    */
   private ArrayList items;
   private LayoutInflater inflater;

   public ListTextAdapter(CListGalleryView view, ArrayList items) {
      super();
      this.listView = view;
      this.items = items;
      // The inflater is taken from the gallery view's activity.
      this.inflater = (LayoutInflater)CListGalleryView.getActivity(view).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ActionItem2 item = (ActionItem2)this.items.get(position);
      // A null item returns convertView unchanged, which is null when nothing is being reused.
      if(item != null) {
         ListItemHolder holder;
         // A reused view is kept only if it carries a holder in its tag; otherwise a new row is
         // inflated and its holder is stored in the tag.
         if(convertView != null && convertView.getTag() != null) {
            holder = (ListItemHolder)convertView.getTag();
         } else {
            holder = new ListItemHolder(this);
            convertView = this.inflater.inflate(R.layout.gallery_part, (ViewGroup)null);
            holder.text = (TextView)convertView.findViewById(R.id.list_item_title);
            holder.icon = (ImageView)convertView.findViewById(R.id.part_icon);
            convertView.setTag(holder);
         }

         // Both colours are set explicitly, because a reused row may still carry the other state.
         if(CListGalleryView.getSelectedIndex(this.listView) == position) {
            holder.text.setTextColor(this.listView.getResources().getColor(R.color.part_text_selected));
         } else {
            holder.text.setTextColor(this.listView.getResources().getColor(R.color.part_text));
         }

         // Only mark types 10 and 11 have an icon; other types clear the recycled view's.
         if(item.markType == 10) {
            holder.icon.setImageResource(R.drawable.mark_new);
         } else if(item.markType == 11) {
            holder.icon.setImageResource(R.drawable.mark_hot);
         } else {
            holder.icon.setImageDrawable(null);
         }

         holder.text.setText(item.title);
         // The listener goes on the text view rather than the whole row, so taps elsewhere in the
         // row are not handled here.
         holder.text.setOnClickListener(new ListItemClickListener(this, item));
      }

      return convertView;
   }
}
