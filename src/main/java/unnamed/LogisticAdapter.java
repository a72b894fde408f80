/*
 * Feeds logistic tracking entries to a list view. Each row shows an optional date tag, the time of
 * day cut from the entry's time string, and the content text; the first row gets the highlighted
 * style. Row widgets are looked up once per inflated view and cached in a LogisticItemViewHolder
 * stored as the view's tag. setItems only swaps the list, so callers follow it with
 * notifyDataSetChanged to redraw.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流适配器
 */
public final class LogisticAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private WeShopLogisticView view;

    private BaseActivity activity;

    /**
     * Holds LogisticItem objects; getView casts each element to that type when the row is drawn.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView weShopLogisticView, BaseActivity baseActivity, List list) {
        view = weShopLogisticView;
        activity = baseActivity;

        inflater = LayoutInflater.from(activity);
        items = list;
    }

    public final void setItems(List list) {
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot, not a particular entry, once
        // setItems replaces the list.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LogisticItemViewHolder holder;

        // A recycled view without a tag is treated like a missing one and inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LogisticItemViewHolder(view);
            convertView = inflater.inflate(R.layout.logistic_item, null);
            holder.dateTagView = (TextView) convertView.findViewById(R.id.logistic_item_datetag);
            holder.timeView = (TextView) convertView.findViewById(R.id.logistic_item_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.logistic_item_content);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.logistic_item_rowlayout);

            convertView.setTag(holder);
        } else {
            holder = (LogisticItemViewHolder) convertView.getTag();
        }

        // Position 0 is the latest entry, drawn on the highlighted background with white text.
        // Every other row must reset both background and colour, because a recycled view keeps the
        // styling of the row it last showed.
        if (position == 0) {
            holder.rowLayout.setBackgroundResource(R.drawable.logistic_row_latest);
            holder.timeView.setTextColor(view.getResources().getColor(android.R.color.white));
            holder.contentView.setTextColor(view.getResources().getColor(android.R.color.white));
        } else {
            holder.rowLayout.setBackgroundResource(R.drawable.logistic_row);
            holder.timeView.setTextColor(Color.parseColor("#444649"));
            holder.contentView.setTextColor(Color.parseColor("#444649"));
        }

        LogisticItem item = (LogisticItem) items.get(position);
        // An empty tag marks an entry on the same day as the entry before it, so the tag view is
        // hidden; dateTag must be non-null here.
        if (item.dateTag.equals("")) {
            holder.dateTagView.setVisibility(View.GONE);
        } else {
            holder.dateTagView.setVisibility(View.VISIBLE);
            holder.dateTagView.setText(item.dateTag);
        }

        // Takes the text between the first space and the last colon, so a time ending in "
        // 14:30:08" shows 14:30; a time without a space gives pos -1 and the cut starts at index
        // 0.
        int pos = item.time.indexOf(" ");
        int pos2 = item.time.lastIndexOf(":");

        holder.timeView.setText(item.time.substring(pos + 1, pos2));
        holder.contentView.setText(item.content);

        return convertView;
    }
}
