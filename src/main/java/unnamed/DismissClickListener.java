/*
 * Dialog button listener that does nothing except dismiss the dialog it was clicked in.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopUserInfoView;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(WeShopUserInfoView view) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
