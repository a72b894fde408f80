/*
 * On click, puts the sourceId of the entry at index 3, cast to ListItem2, into the intent as
 * SourceID and starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.component.LayoutImageView;

import java.util.List;

public final class SourceOpenListener3 implements View.OnClickListener {

	private Intent intent;
	private List items;
	private BaseActivity activity;

	public SourceOpenListener3(final LayoutImageView view, Intent intent, List items,
			BaseActivity activity) {
		this.intent = intent;
		this.items = items;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The same intent object gets the extra on each click, overwriting the previous SourceID
		// value.
		intent.putExtra("SourceID", ((ListItem2) items.get(3)).sourceId);
		activity.startActivity(intent);
	}

}
