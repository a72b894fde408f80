/*
 * Shows a long toast with the exception's message on the ActionView's activity.
 * SpinnerItemListener posts it to the view's handler when a catalog request throws.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2766255.view.ActionView;

final class ShowErrorRunnable implements Runnable {
	private Exception error;
	private SpinnerItemListener owner;

	ShowErrorRunnable(SpinnerItemListener owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.owner.actionView),
				this.error.getMessage(), Toast.LENGTH_LONG).show();
	}

}
