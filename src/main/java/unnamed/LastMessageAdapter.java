/*
 * Binds each conversation entry to a row showing the writer, the last message, its send time, an
 * avatar and an unread badge, and runs the conversation's action on tap. Rows are recycled through
 * a holder kept in the row's tag, so each bind must reset every view it touches.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopMessageLastListView;

/** The last message of each conversation, with its unread count; a tap opens the conversation. */
public final class LastMessageAdapter extends BaseAdapter {
	private final WeShopMessageLastListView view;
	private final BaseActivity activity;
	private final ArrayList<HistoryEntry> lastMessages;

	public LastMessageAdapter(WeShopMessageLastListView view, BaseActivity activity, ArrayList<HistoryEntry> lastMessages) {
		this.view = view;
		this.activity = activity;
		this.lastMessages = lastMessages;
	}

	@Override
	public int getCount() {
		return lastMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return lastMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HistoryEntry last = lastMessages.get(position);
		View row = convertView;
		LastMessageHolder holder;
		// Only a fresh row looks its views up; a recycled row reuses the holder stored in its tag.
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.last_message_row, parent, false);
			holder = new LastMessageHolder(view);
			holder.nameView = (TextView) row.findViewById(R.id.last_name);
			holder.contentView = (TextView) row.findViewById(R.id.last_content);
			holder.timeView = (TextView) row.findViewById(R.id.last_time);
			holder.countView = (TextView) row.findViewById(R.id.last_count);
			holder.avatarView = (ImageView) row.findViewById(R.id.last_avatar);
			row.setTag(holder);
		} else {
			holder = (LastMessageHolder) row.getTag();
		}
		holder.nameView.setText(last.userName);
		holder.contentView.setText(last.content);
		holder.timeView.setText(last.sendTime);
		// The badge is hidden when there are no unread messages: count 0 hides it, count 3 shows
		// "3".
		holder.countView.setVisibility(last.count > 0 ? View.VISIBLE : View.GONE);
		holder.countView.setText(String.valueOf(last.count));
		// The image loader tags the view with the requested url, so a recycled row never shows a
		// late avatar meant for its previous entry.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, last.avatarUrl, 80, 80),
				holder.avatarView, activity.defaultImage, 80, 80, null, 0);
		// Set on every bind, not only on inflate, so a recycled row opens the conversation it now
		// shows.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActionDispatcher.dispatch(activity, last.action, null);
			}
		});
		return row;
	}
}
