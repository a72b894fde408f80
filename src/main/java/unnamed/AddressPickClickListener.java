/*
 * Handles a tap on the cart's address area. If the cart has no receiver yet, it goes straight to
 * the add-receiver screen and marks the entry as the first one and not a modification. Otherwise
 * it starts AddressFetchTask on a new thread to load the existing receivers. Both routes start
 * BaseActivity with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.view.WeShopOrderCartView;

public final class AddressPickClickListener implements View.OnClickListener {
	
	final WeShopOrderCartView cartView;
	
	public AddressPickClickListener(WeShopOrderCartView cView){
		cartView = cView;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is shown before the branch. Each route dismisses it itself, the second one
		// only after the network fetch ends.
		WeShopOrderCartView.getProgressDialog(cartView).show();
		if(!WeShopOrderCartView.getCartInfo(cartView).hasReceiver){
			Intent intent = new Intent(WeShopOrderCartView.getActivity(cartView), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem2 oActionItem2 = new ActionItem2();
			oActionItem2.actionType = ActionDispatcher.TYPE_RECEIVER_ADD;
			intent.putExtra("ActionItem", oActionItem2);
			WeShopOrderCartView.getActivity(cartView).startActivityForResult(intent, 60234);
			WeShopOrderCartView.getProgressDialog(cartView).dismiss();
		
		}else
			new Thread(new AddressFetchTask(this)).start();
	}
}
