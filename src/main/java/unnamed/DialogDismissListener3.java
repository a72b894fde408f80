/*
 * Dialog button handler that only dismisses the dialog. The home view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopShopHomeView;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public DialogDismissListener3(WeShopShopHomeView view) {
	}
}
