/*
 * Button listener whose click does nothing; the login view given to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopLoginView;

public final class DialogNoOpListener implements DialogInterface.OnClickListener {
    public DialogNoOpListener(WeShopLoginView weShopLoginView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
