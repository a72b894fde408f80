package unnamed;

import android.content.DialogInterface;

/** Cancel of main's load error dialog: closes main. */
final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	ErrorCancelListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
