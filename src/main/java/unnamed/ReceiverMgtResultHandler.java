/*
 * Reloads the address list when a child started with request 60234 returns result 10003.
 * SubmitReceiverTask sends that code after adding an address, and SaveReceiverTask sends it after
 * saving one. Other replies are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2766255.view.WeShopReceiverAddressMgtView;

/**
 * 添加编辑后返回更新列表的处理. ||
 */
public final class ReceiverMgtResultHandler implements ActivityResultListener {

    private WeShopReceiverAddressMgtView view;
    
    public ReceiverMgtResultHandler(WeShopReceiverAddressMgtView mgtView) {
        view = mgtView;
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10003) {
            WeShopReceiverAddressMgtView.refreshList(view);
        }
    }
}
