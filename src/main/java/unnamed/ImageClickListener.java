/*
 * Opens ImageViewDialogActivity for an action entry when its view is clicked. The entry's source
 * id goes in as the "SourceID" extra, and the intent is built and started from the ActionView's
 * hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.ImageViewDialogActivity;
import cn.zhui.client2766255.view.ActionView;

public final class ImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionEntry entry;

	public ImageClickListener(ActionView actionView, ActionEntry entry) {
		this.actionView = actionView;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(
				ActionView.getActivity(this.actionView),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.entry.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
