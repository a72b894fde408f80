/*
 * Shows a long toast with a server status message on the ActionView's activity.
 * SpinnerItemListener posts it when the catalog response reports failure.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2766255.view.ActionView;

final class ShowMessageRunnable implements Runnable {
	private String message;
	private SpinnerItemListener owner;

	ShowMessageRunnable(SpinnerItemListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(this.owner.actionView), this.message,
				Toast.LENGTH_LONG).show();
	}

}
