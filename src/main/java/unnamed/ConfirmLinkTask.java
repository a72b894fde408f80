/*
 * A tap asks about the group's second action, using its title and a full-width question mark. OK
 * passes this task to ConfirmLinkDialogListener, and Cancel only closes the question.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2766255.R;

/** The order's second action asks first (ConfirmLinkDialogListener). */
final class ConfirmLinkTask implements View.OnClickListener {
	final OrderListAdapter adapter;
	final OrderGroup orderGroup;

	ConfirmLinkTask(OrderListAdapter adapter, OrderGroup orderGroup) {
		this.adapter = adapter;
		this.orderGroup = orderGroup;
	}

	@Override
	public final void onClick(View view) {
		// orderGroup.actions must hold at least two entries, or get(1) throws.
		new AlertDialog.Builder(adapter.activity).setMessage(orderGroup.actions.get(1).title + "？")
				.setPositiveButton(R.string.OK, new ConfirmLinkDialogListener(this))
				.setNegativeButton(R.string.Cancel, null).show();
	}
}
