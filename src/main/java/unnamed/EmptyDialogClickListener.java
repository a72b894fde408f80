/*
 * A dialog button listener that does nothing. The constructor drops its argument, so a press has
 * only the dialog's own default effect.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    
    public EmptyDialogClickListener(WeShopReceiverAddressAddView view) {
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
