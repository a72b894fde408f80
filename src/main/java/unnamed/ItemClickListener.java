/*
 * Opens the order's first product as an item action when the order's view is tapped.
 */
package unnamed;

import android.view.View;

/** A tap on an order opens its first product. */
final class ItemClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderGroup orderGroup;

	ItemClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View view) {
		ActionItem2 item = new ActionItem2();
		item.actionType = ActionDispatcher.TYPE_ITEM;
		// The order must hold at least one product, or get(0) throws IndexOutOfBoundsException.
		item.sourceId = String.valueOf(orderGroup.items.get(0).itemId);
		ActionDispatcher.dispatch(adapter.activity, item, null);
	}
}
