/*
 * Binds a list of HistoryEntry messages to message_row rows, reusing recycled rows. Each row shows
 * the send time only when it is non-empty, and aligns the content right for the user's own
 * messages and left otherwise. The constructor keeps the caller's list itself, so later changes to
 * that list show once the adapter is notified.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopMessageHistroyListView;

/** A conversation's messages: the time above those that start a while, the user's on the right. */
public final class MessageHistoryAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<HistoryEntry> messages;

	/**
	 * The list view argument is not stored.
	 */
	public MessageHistoryAdapter(WeShopMessageHistroyListView view, BaseActivity activity, ArrayList<HistoryEntry> messages) {
		this.activity = activity;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when messages are inserted before a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.message_row, parent, false);
		HistoryEntry message = messages.get(position);
		TextView time = (TextView) row.findViewById(R.id.message_time);
		// Visibility is set both ways on every bind, so a recycled row never keeps the previous
		// message's time state.
		time.setVisibility(message.sendTime.equals("") ? View.GONE : View.VISIBLE);
		time.setText(message.sendTime);
		TextView content = (TextView) row.findViewById(R.id.message_content);
		// Gravity is written into the row's params on every bind, so a reused row never keeps the
		// previous message's side.
		content.setText(message.content);
		((LinearLayout.LayoutParams) content.getLayoutParams()).gravity = message.mine ? Gravity.RIGHT : Gravity.LEFT;
		return row;
	}
}
