/*
 * List adapter for share entries. Count and items come straight from the given list, and item ids
 * are positions. Each row inflates share_list_item once and is then reused through a
 * ShareItemViewHolder stored as the view's tag.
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
import cn.zhui.client2766255.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private ShareActivity activity;
	private List items;
	private LayoutInflater inflater;
	private Context context;

	public ShareItemAdapter(ShareActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;

		inflater = LayoutInflater.from(this.context);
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemViewHolder holder;

		// A recycled convertView already carries its holder in the tag, so the findViewById
		// lookups run only once per row view.
		if (convertView == null) {
			holder = new ShareItemViewHolder(activity);
			convertView = inflater.inflate(R.layout.share_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.share_list_item_icon);
			holder.label = (TextView) convertView.findViewById(R.id.share_list_item_label);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemViewHolder) convertView.getTag();
		}

		// Icon and label are rebound on every call because a reused view still shows the entry it
		// last displayed.
		holder.icon.setImageResource(((ShareItem) items.get(position)).iconRes);
		holder.label.setText(((ShareItem) items.get(position)).label);

		return convertView;
	}
}
