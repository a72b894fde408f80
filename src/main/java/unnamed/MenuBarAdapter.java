/*
 * Builds the rows of a menu bar from a list of items, each shown as an icon and a label. Menu
 * types 100, 101, 102 and 105 get fixed icons, fixed labels and dedicated click listeners. Any
 * other type chooses a built-in icon from its action id and title keywords, falls back to loading
 * its icon URL, and is opened through MenuItemClickListener. Rows reuse a MenuItemHolder kept in
 * the view's tag, and the click listeners reach the bar and the activity through the
 * package-visible fields.
 */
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

public final class MenuBarAdapter extends BaseAdapter {
   /**
    * Package-visible so the click listeners can toggle the bar or read its search listener.
    */
   final BaseMenuBar menuBar;
   Activity activity;
   private ArrayList items;
   /**
    * Stored as given; getView does not read it.
    */
   String url;
   private LayoutInflater inflater;

   public MenuBarAdapter(BaseMenuBar bar, Activity activity, ArrayList items, String url) {
      super();
      this.menuBar = bar;
      this.activity = activity;
      this.items = items;
      this.url = url;
      this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
      // A null item leaves convertView as it was passed, which is null when nothing is being
      // reused.
      if(item != null) {
         MenuItemHolder holder;
         // The instanceof check keeps a view tagged with some other object from being cast to
         // MenuItemHolder.
         if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof MenuItemHolder) {
            holder = (MenuItemHolder)convertView.getTag();
         } else {
            holder = new MenuItemHolder(this);
            convertView = this.inflater.inflate(R.layout.menu_bar_item, (ViewGroup)null);
            holder.icon = (ImageView)convertView.findViewById(R.id.item_icon);
            holder.label = (TextView)convertView.findViewById(R.id.item_text);
            convertView.setTag(holder);
         }

         // The fixed types ignore the item's title and icon URL; their icon and label come only
         // from resources.
         switch(item.menuType) {
         case 100:
            holder.icon.setBackgroundResource(R.drawable.ic_menu_home);
            holder.label.setText(this.menuBar.getResources().getString(R.string.menu_home));
            convertView.setOnClickListener(new OpenMainClickListener2(this));
            break;
         case 101:
            holder.icon.setBackgroundResource(R.drawable.ic_menu_favorite);
            holder.label.setText(this.menuBar.getResources().getString(R.string.menu_favorite));
            convertView.setOnClickListener(new OpenFavoriteClickListener(this));
            break;
         case 102:
            holder.icon.setBackgroundResource(R.drawable.ic_menu_search);
            holder.label.setText(this.menuBar.getResources().getString(R.string.menu_search));
            convertView.setOnClickListener(new OpenSearchClickListener(this));
            break;
         case 105:
            holder.icon.setBackgroundResource(R.drawable.ic_menu_refresh);
            holder.label.setText(this.menuBar.getResources().getString(R.string.menu_refresh));
            // Type 105 shows the refresh icon and label but attaches OpenNotifyClickListener.
            convertView.setOnClickListener(new OpenNotifyClickListener(this));
            break;
         // Any other type is matched against built-in icons first; an icon value of 0 means
         // nothing matched.
         default:
            // pick a built-in icon from the action id and title
            int iconRes;
            try {
               Context context = this.activity;
               int zid = item.zid;
               int actionId = item.actionId;
               String title = item.title;
               // Tests run in order and the first match wins. Action id 401 gives the user icon
               // whatever the title. Action id 500 with the product keyword in its title gives the
               // product icon before the picture test is reached.
               if(actionId == 401) {
                  iconRes = R.drawable.ic_menu_user;
               } else if(zid == 5 && actionId == 1 && title.indexOf(context.getString(R.string.kw_news)) != -1) {
                  iconRes = R.drawable.ic_menu_news;
               } else if(actionId == 500 && title.indexOf(context.getString(R.string.kw_product)) != -1) {
                  iconRes = R.drawable.ic_menu_product;
               } else if(actionId == 500 && title.indexOf(context.getString(R.string.kw_picture)) != -1) {
                  iconRes = R.drawable.ic_menu_picture;
               } else if(actionId == 800) {
                  iconRes = R.drawable.ic_menu_phone;
               } else if(actionId == 500 && title.indexOf(context.getString(R.string.kw_video)) != -1) {
                  iconRes = R.drawable.ic_menu_video;
               } else if(actionId == 500 && title.indexOf(context.getString(R.string.kw_event)) != -1) {
                  iconRes = R.drawable.ic_menu_event;
               } else if(actionId == 500 && title.indexOf(context.getString(R.string.kw_message)) != -1) {
                  iconRes = R.drawable.ic_menu_message;
               } else if(title.indexOf(context.getString(R.string.kw_about)) == -1 && title.indexOf(context.getString(R.string.kw_intro)) == -1) {
                  if(title.indexOf(context.getString(R.string.kw_contact)) != -1) {
                     iconRes = R.drawable.ic_menu_contact;
                  } else if(title.indexOf(context.getString(R.string.kw_map)) != -1) {
                     iconRes = R.drawable.ic_menu_map;
                  } else if(title.indexOf(context.getString(R.string.kw_job)) != -1) {
                     iconRes = R.drawable.ic_menu_job;
                  } else if(actionId == 500) {
                     iconRes = R.drawable.ic_menu_page;
                  } else {
                     iconRes = 0;
                  }
               } else {
                  iconRes = R.drawable.ic_menu_about;
               }
            } catch (Exception e) {
               iconRes = 0;
            }

            if(iconRes != 0) {
               holder.icon.setBackgroundResource(iconRes);
            } else if(!item.iconUrl.equals("")) {
               // The size token 32x32 is rewritten to 64x64 and stored back on the item, so later
               // binds find no 32x32 and leave the URL unchanged. The loader is asked for 128 by
               // 128 with no placeholder.
               item.iconUrl = item.iconUrl.replace("32x32", "64x64");
               BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
            }

            // A null or empty title leaves the label showing whatever text the reused row had, or
            // the layout's default.
            if(item.title != null && !item.title.equals("")) {
               holder.label.setText(item.title);
            }

            // A new listener is attached for the current item on every bind, so a reused row never
            // opens the item it showed before.
            convertView.setOnClickListener(new MenuItemClickListener(this, item));
         }
      }

      return convertView;
   }
}
