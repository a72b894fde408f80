/*
 * A dialog button handler for the order view that only closes the dialog. The view passed in is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopMyOrderView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener{

	public DismissDialogListener2(WeShopMyOrderView oView) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}

}
