/*
 * Adapter for the options menu list in OptionListActivity, backed by a list of MenuItem2 entries.
 * Each row reuses a MenuViewHolder kept as its tag. The row takes its text from the item, an icon
 * resource looked up by name, and a click handler chosen by the item's type code. Every bound row
 * also gets a DragTouchListener tied to its position and sets the list's background drawable.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.OptionListActivity;
import cn.zhui.client2766255.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;

    public OptionListAdapter(OptionListActivity context, Context ctx,
            ArrayList menuitems) {
        // The list assigned here is overwritten at once; the adapter keeps the caller's list
        // itself, not a copy.
        this.items = new ArrayList();
        this.activity = context;
        this.items = menuitems;
        this.inflater = ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Returns the item's type code rather than its position, so items with the same type share an
     * id.
     */
    public final long getItemId(int position) {
        MenuItem2 element = (MenuItem2) this.items.get(position);

        return element.type;
    }

    public final View getView(final int position, View convertView,
            ViewGroup parent) {
        MenuItem2 element = (MenuItem2) this.items.get(position);
        // A null item leaves convertView as it came in, which may be null.
        if (element != null) {
            MenuViewHolder menuViewHolder;
            // Any view with a tag is assumed to carry a MenuViewHolder.
            if ((convertView == null)
                    || (convertView.getTag() == null)) {
                menuViewHolder = new MenuViewHolder(this);
                convertView = this.inflater
                        .inflate(R.layout.menu_item, null);
                menuViewHolder.text = ((TextView) convertView.findViewById(R.id.text));
                menuViewHolder.icon = ((ImageView) convertView
                        .findViewById(R.id.icon));
                convertView.setTag(menuViewHolder);
            } else {
                menuViewHolder = (MenuViewHolder) convertView.getTag();
            }
            menuViewHolder.text.setText(element.text);

            // With altIconOrder set, position 0 uses icon_menu0 and positions 1 to 5 add one,
            // using icon_menu2 to icon_menu6, so icon_menu1 is not used in this mode. Positions
            // above 5 keep the recycled row's icon. Otherwise position n uses icon_menun. Example:
            // position 3 gives icon_menu4 in the alternate order and icon_menu3 otherwise.
            if (this.activity.altIconOrder) {
                switch (position) {
                case 0:
                    menuViewHolder.icon
                            .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                    + String.valueOf(position)));
                    break;

                case 1:
                    menuViewHolder.icon
                            .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                    + String.valueOf(position + 1)));
                    break;

                case 2:
                    menuViewHolder.icon
                            .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                    + String.valueOf(position + 1)));
                    break;

                case 3:
                    menuViewHolder.icon
                            .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                    + String.valueOf(position + 1)));
                    break;

                case 4:
                    menuViewHolder.icon
                            .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                    + String.valueOf(position + 1)));
                    break;

                case 5:
                    menuViewHolder.icon
                            .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                    + String.valueOf(position + 1)));
                    break;
                }
            } else {
                menuViewHolder.icon
                        .setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu"
                                + String.valueOf(position)));

            }

            // Each type code from 1 to 7 gets its own listener; any other code keeps whichever
            // listener the recycled row already had.
            switch (element.type) {

            case 1:
                convertView.setOnClickListener(new HomeClickListener(this));
                break;
            case 2: // 设置
                convertView.setOnClickListener(new OpenSettingsClickListener(
                        this));
                break;
            case 3: // 检查更新
                convertView.setOnClickListener(new UpdateTaskClickListener(this));
                break;
            case 4:
                convertView.setOnClickListener(new CheckUpdateClickListener(this));
                break;
            case 5:
                convertView.setOnClickListener(new FeedbackClickListener(this));
                break;
            case 6:
                convertView.setOnClickListener(new OptionShareClickListener(this));
                break;
            case 7:
                convertView.setOnClickListener(new AboutClickListener(this));
            }

            // A new touch listener is attached on every bind so it holds this row's current
            // position, which changes when the row is recycled.
            convertView.setOnTouchListener(new DragTouchListener(this,position));

            this.activity.listView.setBackgroundResource(R.drawable.bookmarks_list_bg);
        }

        return convertView;
    }
}
