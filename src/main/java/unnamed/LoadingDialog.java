package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2766255.R;

/** The "loading" dialog that the load tasks show while they fetch. */
public final class LoadingDialog extends ProgressDialog {
	/**
	 * Private, so create is the only way to build one.
	 */
	private LoadingDialog(Context context) {
		super(context);
	}

	/**
	 * Cancelable, so back closes it.
	 */
	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setCancelable(true);
		return dialog;
	}
}
