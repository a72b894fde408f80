/*
 * Starts saving the detail view's address: it shows the progress dialog and runs SaveReceiverTask
 * on a new thread, which dismisses the dialog when it ends.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.view.WeShopReceiverAddressDetailView;

public final class SaveReceiverClickListener implements View.OnClickListener {

    /**
     * Read by SaveReceiverTask.
     */
    final WeShopReceiverAddressDetailView view;
    
    public SaveReceiverClickListener(WeShopReceiverAddressDetailView view1) {
        view = view1;
    }
    
    /**
     * 保存快递信息. ||
     */
    @Override
    public final void onClick(View view1) {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        Thread work = new Thread(new SaveReceiverTask(this));
        work.start();
    }
}
