/*
 * Feeds a list view from the given list of comments, one detail_review row per comment. It takes
 * its activity from the page view to inflate rows, and reads the given list on every call, so the
 * count and the rows always follow that list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.WeShopDetailPageView;

/** A product page's latest reviews: who, what and when. */
public final class CommentAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<CommentItem> items;

	public CommentAdapter(WeShopDetailPageView pageView, ArrayList<CommentItem> items) {
		this.activity = WeShopDetailPageView.getContext(pageView);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only a null convertView inflates a new row, which is
		// not attached to the parent.
		View row = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.detail_review, parent, false);
		// The writer and the time share one line, split by two spaces, e.g. "user1  10:00".
		CommentItem item = items.get(position);
		((TextView) row.findViewById(R.id.review_user)).setText(item.userName + "  " + item.time);
		((TextView) row.findViewById(R.id.review_text)).setText(item.text);
		return row;
	}
}
