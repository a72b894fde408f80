/*
 * A dialog button handler held by a ConfirmLinkTask. It adds the item, order and seller parameters
 * to the order group's actions where they are missing, then marks the second action as confirmed
 * and dispatches it through the adapter's activity. It reads actions 0 and 1 and items 0, which
 * OrderListAdapter supplies by attaching ConfirmLinkTask only to groups with two or more actions
 * and at least one item.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2766255.view.WeShopMyOrderView;

final class ConfirmLinkDialogListener implements DialogInterface.OnClickListener {
	
	private ConfirmLinkTask owner;
	
	ConfirmLinkDialogListener(ConfirmLinkTask confirmLinkTask) {
		owner = confirmLinkTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // Add the missing query parameters before the action is dispatched
        if(owner.orderGroup.actions.get(1).actionParam.indexOf("itemid") < 0)
        {
            // For example, the parameter "a=1" with first item id 55 becomes "a=1&itemid=55". The
            // check is a plain substring test, so "itemid" anywhere in the string stops the
            // append.
            owner.orderGroup.actions.get(1).actionParam += "&itemid=";
            owner.orderGroup.actions.get(1).actionParam = (owner.orderGroup.actions.get(1).actionParam + owner.orderGroup.items.get(0).itemId);
        }
        if(owner.orderGroup.actions.get(1).actionParam.indexOf("OID") < 0)
        {
            owner.orderGroup.actions.get(1).actionParam += "&OID=";
            owner.orderGroup.actions.get(1).actionParam = (owner.orderGroup.actions.get(1).actionParam + owner.orderGroup.items.get(0).orderId);
        }
        // The first action gets the seller id as toUID, although only the second action is
        // dispatched here.
        if(owner.orderGroup.actions.get(0).actionParam.indexOf("toUID") < 0)
        {
            owner.orderGroup.actions.get(0).actionParam += "&toUID=";
            owner.orderGroup.actions.get(0).actionParam += owner.orderGroup.sellerId;
        }
        owner.orderGroup.actions.get(1).confirmed = true;
        ActionDispatcher.dispatch(owner.adapter.activity, owner.orderGroup.actions.get(1), null);
	}
}
