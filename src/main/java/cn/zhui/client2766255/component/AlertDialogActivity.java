/*
 * Shows a result dialog built from intent extras and keeps the return code and the action in
 * fields that the static accessors expose. The dialog is not cancelable, so it closes only through
 * its button or key listeners.
 */
package cn.zhui.client2766255.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2766255.R;
import unnamed.ActionItem2;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;

/** Shows a server result that carries an action or a result code, as a dialog of its own. */
public class AlertDialogActivity extends Activity {
	private int returnCode;
	private ActionItem2 action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		returnCode = getIntent().getIntExtra("ReturnCode", 0);
		action = (ActionItem2) getIntent().getSerializableExtra("ActionItem");
		String caption = getIntent().getStringExtra("UIControl");
		if (caption == null || caption.equals("")) {
			// The caption falls back in order: the "UIControl" extra, then a non-empty action
			// title, then the OK string.
			caption = action != null && !action.title.equals("") ? action.title : getString(R.string.btn_ok);
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.mo_rresult_icon)
				.setTitle(R.string.dlg_result_tip_title)
				.setMessage(getIntent().getStringExtra("Status"))
				.setPositiveButton(caption, new DialogClickListener(this))
				.setOnKeyListener(new DialogKeyListener(this))
				.setCancelable(false).show();
	}

	public static boolean hasResult(AlertDialogActivity activity) {
		// A missing "ReturnCode" extra reads as 0, so 0 means no result.
		return activity.returnCode != 0;
	}

	public static int getResultCode(AlertDialogActivity activity) {
		return activity.returnCode;
	}

	public static ActionItem2 getAction(AlertDialogActivity activity) {
		return activity.action;
	}
}
