package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopMyOrderView;

/**
 * After the user confirms, completes the parameters of the group's actions and dispatches the
 * second one.
 */
final class ConfirmLinkDialogListener implements DialogInterface.OnClickListener {
	
	private ConfirmLinkTask owner;
	
	ConfirmLinkDialogListener(ConfirmLinkTask confirmLinkTask) {
		owner = confirmLinkTask;
	}

	/**
	 * Each parameter is appended only when its name is absent, so confirming again adds no
	 * duplicate; item and order id come from the first item.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // Add the missing query parameters before the action is dispatched
        if(((ActionItem2)owner.orderGroup.actions.get(1)).actionParam.indexOf("itemid") < 0)
        {
            ((ActionItem2)owner.orderGroup.actions.get(1)).actionParam += "&itemid=";
            ((ActionItem2)owner.orderGroup.actions.get(1)).actionParam = (((ActionItem2)owner.orderGroup.actions.get(1)).actionParam + ((OrderItem)owner.orderGroup.items.get(0)).itemId);
        }
        if(((ActionItem2)owner.orderGroup.actions.get(1)).actionParam.indexOf("OID") < 0)
        {
            ((ActionItem2)owner.orderGroup.actions.get(1)).actionParam += "&OID=";
            ((ActionItem2)owner.orderGroup.actions.get(1)).actionParam = (((ActionItem2)owner.orderGroup.actions.get(1)).actionParam + ((OrderItem)owner.orderGroup.items.get(0)).orderId);
        }
        // The seller id goes to the first action, not the one dispatched here.
        if(((ActionItem2)owner.orderGroup.actions.get(0)).actionParam.indexOf("toUID") < 0)
        {
            ((ActionItem2)owner.orderGroup.actions.get(0)).actionParam += "&toUID=";
            ((ActionItem2)owner.orderGroup.actions.get(0)).actionParam += owner.orderGroup.sellerId;
        }
        ((ActionItem2)owner.orderGroup.actions.get(1)).confirmed = true;
        ActionDispatcher.dispatch(owner.adapter.activity, (ActionItem2)owner.orderGroup.actions.get(1), null);
	}
}
