/*
 * Adapts a list of action items into tab cells, each with a label and a mark icon from the
 * tab_item layout, with the position used as the id. The label is colored by whether its position
 * matches the grid's selected index. Tapping the label selects that tab through TabClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.CListGridView;

import java.util.ArrayList;

public final class TabListAdapter extends BaseAdapter {
    final CListGridView gridView;
    private ArrayList tabs;
    private LayoutInflater inflater;
    
    public TabListAdapter(CListGridView gView, ArrayList tabs) {
        this.gridView = gView;
        this.tabs = tabs;
        // The inflater comes from the grid view's host context and is reused for every new cell.
        this.inflater = (LayoutInflater) CListGridView.getHostContext(gView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public int getCount() {
        return this.tabs.size();
    }
    
    public Object getItem(int position) {
        return this.tabs.get(position);
    }
    
    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        ActionItem2 item = (ActionItem2) this.tabs.get(position);
        // A null item returns the given view unchanged, which is null when nothing is recycled.
        if (item != null) {
            TabViewHolder holder;
            // A view without a tag is treated as fresh: the layout is inflated and its label and
            // icon are cached in a holder stored as the tag, so recycled views skip the lookups.
            if (convertView == null || convertView.getTag() == null) {
                holder = new TabViewHolder(this);

                convertView = this.inflater.inflate(R.layout.tab_item, null);

                holder.label = (TextView) convertView.findViewById(R.id.tabText);

                holder.icon = (ImageView) convertView.findViewById(R.id.tabIcon);

                convertView.setTag(holder);
            } else {
                holder = (TabViewHolder) convertView.getTag();
            }
            // The selected position gets the dark blue text and every other position gets dark
            // gray, so a recycled cell never keeps an old highlight.
            if (CListGridView.getSelectedIndex(this.gridView) == position) {
                holder.label.setTextColor(this.gridView.getResources().getColor(R.color.blue_dark));
            } else {
                holder.label.setTextColor(this.gridView.getResources().getColor(R.color.gray_dark));
            }
            // Mark type 10 shows the round_white drawable and 11 shows round_blue; any other value
            // leaves the icon untouched.
            if (item.markType == 10) {
                holder.icon.setImageResource(R.drawable.round_white);
            } else if (item.markType == 11) {
                holder.icon.setImageResource(R.drawable.round_blue);
            }
            holder.label.setText(item.title);

            // Only the label gets this listener, and it is replaced on every bind.
            holder.label.setOnClickListener(new TabClickListener(this, item));
        }
        return convertView;
    }
}
