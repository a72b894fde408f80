/*
 * On click, stores the sourceId of the entry at index 0, cast to ListItem2, as the SourceID extra
 * of the held intent and starts it from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutImageView;

import java.util.List;

public final class SourceOpenListener0B implements View.OnClickListener {

	private Intent intent;
	private List items;
	private BaseActivity activity;

	public SourceOpenListener0B(final LayoutImageView view, Intent intent, List items,
			BaseActivity activity) {
		this.intent = intent;
		this.items = items;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The held intent is reused, so each click overwrites the SourceID written by the one
		// before.
		intent.putExtra("SourceID", ((ListItem2) items.get(0)).sourceId);
		activity.startActivity(intent);
	}

}
