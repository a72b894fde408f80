/*
 * Builds and shows an alert on the activity of the options adapter behind the update check, with
 * the update text as its message. The positive button turns the download address into an absolute
 * one through ApiClient and opens it with an ACTION_VIEW intent. The negative button has no
 * listener, so it only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2766255.R;

/** Shows the newer version; its button opens the download. */
final class ShowUpdateDialogRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final String text;
	private final String url;

	ShowUpdateDialogRunnable(UpdateCheckTask task, String text, String url) {
		this.task = task;
		this.text = text;
		this.url = url;
	}

	@Override
	public final void run() {
		final android.app.Activity activity = task.owner.adapter.activity;
		new AlertDialog.Builder(activity).setTitle(R.string.getupdate_title).setMessage(text)
				.setPositiveButton(R.string.downloadstart_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.absoluteUrl(activity, url))));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
