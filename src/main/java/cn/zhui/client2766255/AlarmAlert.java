/*
 * Shows a notice from the extras as a dialog with the notice text as its message, and hands the
 * two button choices to listeners that get this screen.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/** A notice from the background check: open it in main, or dismiss it. */
public class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmInfo info = AlarmInfo.from(getIntent().getExtras());
		// The dialog cannot be cancelled, so back and outside taps leave it open and only a button
		// closes it.
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(info.newContent)
				.setPositiveButton(R.string.open, new AlarmOpenListener(this, info))
				.setNegativeButton(R.string.close, new AlarmDismissListener(this))
				.setCancelable(false).show();
	}
}
