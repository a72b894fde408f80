/*
 * A dialog button handler that only closes the dialog. The cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopOrderCartView;

public final class CartDismissDialogListener implements DialogInterface.OnClickListener{

	public CartDismissDialogListener(WeShopOrderCartView cView) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
	}

}
