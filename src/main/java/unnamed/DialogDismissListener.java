/*
 * Dialog button handler that only closes the dialog; it does not keep the list view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.CListView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(CListView listView2) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
