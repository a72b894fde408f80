/*
 * Shows the browser's error description in an alert titled with the notice string. Its OK button
 * only closes the alert, and run must execute on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;

/** Shows why the in-app browser could not load a page. */
final class ReceivedErrorRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ReceivedErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(client.innerView.context).setTitle(R.string.notice)
				.setMessage(description).setPositiveButton(R.string.ok, null).show();
	}
}
