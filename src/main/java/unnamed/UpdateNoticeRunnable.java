/*
 * Shows the update notice dialog with the given message. url, id and date are package-visible so
 * UpdateNoticeClickListener can save them and open the link. The negative button goes to
 * UpdateNoticeCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;

public final class UpdateNoticeRunnable implements Runnable {
	final main activity;
	final String url;
	final String id;
	final String date;
	private String message;

	public UpdateNoticeRunnable(main activity, String url, String message,
			String id, String date) {
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.id = id;
		this.date = date;
	}

	@Override
	public final void run() {
		String positiveCaption = activity.getString(R.string.getupdate_yes);
		String negativeCaption = activity.getString(R.string.getupdate_no);
		// url must not be null. An empty URL has nothing to open, so the plain confirm and cancel
		// captions replace the get-update ones.
		if (url.equals("")) {
			positiveCaption = activity.getString(R.string.confirm);
			negativeCaption = activity.getString(R.string.cancel);
		}
		new AlertDialog.Builder(activity)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.getupdate_title)
				.setMessage(this.message)
				.setPositiveButton(positiveCaption,
						new UpdateNoticeClickListener(this))
				.setNegativeButton(negativeCaption,
						new UpdateNoticeCancelListener(this)).show();
	}
}
