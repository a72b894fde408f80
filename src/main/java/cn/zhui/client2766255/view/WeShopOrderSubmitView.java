/*
 * Fills an order's confirmation screen from one OrderSubmitResult: the order's title, one line per
 * item with its price text, and the total text. The pay button shows the pay action's title, and a
 * tap hands that action to ActionDispatcher with the activity.
 */
package cn.zhui.client2766255.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.OrderItem;
import unnamed.OrderSubmitResult;

/** An order to confirm: its shop, products and total, and the button that pays it. */
public class WeShopOrderSubmitView extends LinearLayout {
	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	public void setData(final BaseActivity activity, final OrderSubmitResult result) {
		setOrientation(VERTICAL);
		inflate(activity, R.layout.weshop_order_submit, this);
		((TextView) findViewById(R.id.order_submit_title)).setText(result.order.title);
		StringBuilder lines = new StringBuilder();
		for (OrderItem item : result.order.items) {
			// Each item becomes "title  price" on its own line; the trim below removes the final
			// newline.
			lines.append(item.title).append("  ").append(item.priceText).append('\n');
		}
		((TextView) findViewById(R.id.order_submit_items)).setText(lines.toString().trim());
		((TextView) findViewById(R.id.order_submit_total)).setText(result.totalText);
		TextView pay = (TextView) findViewById(R.id.order_submit_pay);
		pay.setText(result.payAction.title);
		pay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActionDispatcher.dispatch(activity, result.payAction, null);
			}
		});
	}
}
