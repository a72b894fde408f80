/*
 * Shows each tag of a person as a padded TextView built in code, reusing a recycled view when one
 * is given. Tapping a tag dispatches its action only when it has one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.PersonDetailPageView;

/** A person's tags; a tap on a tag opens its action. */
public final class PersonDetailTagAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList<PersonDetailModel.Tag> items;

	public PersonDetailTagAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList<PersonDetailModel.Tag> items) {
		this.activity = activity;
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
		// Ids are positions, not anything taken from the tags.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextView text = view == null ? new TextView(activity) : (TextView) view;
		final PersonDetailModel.Tag tag = items.get(position);
		// setPadding takes pixels, so these are 16 px sides and 12 px top and bottom on every
		// density.
		text.setPadding(16, 12, 16, 12);
		text.setText(tag.title);
		// A fresh listener is set on every bind, so a recycled view opens the tag now at this
		// position rather than the one it showed before.
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tag.action != null) {
					ActionDispatcher.dispatch(activity, tag.action, null);
				}
			}
		});
		return text;
	}
}
