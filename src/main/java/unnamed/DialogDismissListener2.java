/*
 * Closes the dialog whose button was pressed; the logistic view given to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopLogisticView;

/**
 *  对话框
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopLogisticView weShopLogisticView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
