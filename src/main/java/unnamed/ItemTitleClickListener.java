/*
 * Runs an order's first action when its view is tapped.
 */
package unnamed;

import android.view.View;

/** The order's first action. */
final class ItemTitleClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderGroup orderGroup;

	ItemTitleClickListener(OrderListAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View view) {
		// The order must carry at least one action, or get(0) throws; the dispatcher gets no extra
		// argument.
		ActionDispatcher.dispatch(adapter.activity, orderGroup.actions.get(0), null);
	}
}
