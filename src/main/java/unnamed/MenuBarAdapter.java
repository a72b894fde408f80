package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Side menu adapter. Menu types 100, 101, 102 and 105 map to fixed entries; any other type gets an
 * icon chosen from its action and title.
 */
public final class MenuBarAdapter extends BaseAdapter {
   final BaseMenuBar menuBar;
   Activity activity;
   private ArrayList items;
   String url;
   private LayoutInflater inflater;

   public MenuBarAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String url) {
      super();
      this.menuBar = bar;
      this.activity = activity;
      this.items = items;
      this.url = url;
      this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      ActionItem2 item = (ActionItem2)this.items.get(position);
      if(item != null) {
         MenuItemHolder holder;
         // A recycled view is reused only when its tag is a MenuItemHolder; anything else is
         // inflated fresh.
         if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof MenuItemHolder) {
            holder = (MenuItemHolder)convertView.getTag();
         } else {
            holder = new MenuItemHolder(this);
            convertView = this.inflater.inflate(2130903106, (ViewGroup)null);
            holder.icon = (ImageView)convertView.findViewById(2131296545);
            holder.label = (TextView)convertView.findViewById(2131296290);
            convertView.setTag(holder);
         }

         // Fixed entries use string resources for their labels and ignore item.title.
         switch(item.menuType) {
         case 100:
            holder.icon.setBackgroundResource(2130837615);
            holder.label.setText(this.menuBar.getResources().getString(2131165263));
            convertView.setOnClickListener(new OpenMainClickListener2(this));
            break;
         case 101:
            holder.icon.setBackgroundResource(2130837617);
            holder.label.setText(this.menuBar.getResources().getString(2131165242));
            convertView.setOnClickListener(new OpenFavoriteClickListener(this));
            break;
         case 102:
            holder.icon.setBackgroundResource(2130837620);
            holder.label.setText(this.menuBar.getResources().getString(2131165241));
            convertView.setOnClickListener(new OpenSearchClickListener(this));
            break;
         case 105:
            holder.icon.setBackgroundResource(2130837623);
            holder.label.setText(this.menuBar.getResources().getString(2131165339));
            convertView.setOnClickListener(new OpenNotifyClickListener(this));
            break;
         default:
            // pick a built-in icon from the action id and title
            int iconRes;
            // The order of the checks matters: the first match wins, and actionId 401 and 800 win
            // regardless of title. A null title throws, and then no built-in icon is used.
            try {
               Context context = this.activity;
               int zid = item.zid;
               int actionId = item.actionId;
               String title = item.title;
               if(actionId == 401) {
                  iconRes = 2130837610;
               } else if(zid == 5 && actionId == 1 && title.indexOf(context.getString(2131165239)) != -1) {
                  iconRes = 2130837599;
               } else if(actionId == 500 && title.indexOf(context.getString(2131165321)) != -1) {
                  iconRes = 2130837628;
               } else if(actionId == 500 && title.indexOf(context.getString(2131165240)) != -1) {
                  iconRes = 2130837613;
               } else if(actionId == 800) {
                  iconRes = 2130837611;
               } else if(actionId == 500 && title.indexOf(context.getString(2131165322)) != -1) {
                  iconRes = 2130837622;
               } else if(actionId == 500 && title.indexOf(context.getString(2131165227)) != -1) {
                  iconRes = 2130837621;
               } else if(actionId == 500 && title.indexOf(context.getString(2131165230)) != -1) {
                  iconRes = 2130837614;
               } else if(title.indexOf(context.getString(2131165231)) == -1 && title.indexOf(context.getString(2131165232)) == -1) {
                  if(title.indexOf(context.getString(2131165233)) != -1) {
                     iconRes = 2130837618;
                  } else if(title.indexOf(context.getString(2131165234)) != -1) {
                     iconRes = 2130837630;
                  } else if(title.indexOf(context.getString(2131165235)) != -1) {
                     iconRes = 2130837629;
                  } else if(actionId == 500) {
                     iconRes = 2130837632;
                  } else {
                     // Zero means no built-in icon matched, so the remote icon is used.
                     iconRes = 0;
                  }
               } else {
                  iconRes = 2130837608;
               }
            } catch (Exception e) {
               // Falls back to the remote icon on any failure.
               iconRes = 0;
            }

            if(iconRes != 0) {
               holder.icon.setBackgroundResource(iconRes);
            } else if(!item.iconUrl.equals("")) {
               item.iconUrl = item.iconUrl.replace("32x32", "64x64");
               BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
            }

            // With an empty title, a recycled row keeps its previous label.
            if(item.title != null && !item.title.equals("")) {
               holder.label.setText(item.title);
            }

            convertView.setOnClickListener(new MenuItemClickListener(this, item));
         }
      }

      return convertView;
   }
}
