package cn.zhui.client2766255;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;

import unnamed.LoadingDialog;
import unnamed.PayResultHandler;

/**
 * Pays an order through the payment SDK: the order's text goes to the SDK, whose answer the
 * handler reads (PayResultHandler). The screen's result tells a paid order.
 */
public class PaylistActivity extends Activity {
	/** The result that a paid order gives back: the "ResultCode" extra, else RESULT_OK. */
	public static final class PayConfig {
		public int resultOk;
	}

	/** What the server gives to pay: the order's text for the SDK, its amount, whether it is paid. */
	public static final class PayInfo {
		public unnamed.PageResult status = new unnamed.PageResult();
		public String orderInfo = "";
		public String amount = "";
		public boolean paid;
	}

	public final PayConfig payConfig = new PayConfig();
	private PayInfo payInfo;
	private LoadingDialog loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		// A caller may name its own code for a paid order; RESULT_OK is used when the extra is
		// absent.
		payConfig.resultOk = getIntent().getIntExtra("ResultCode", RESULT_OK);
		loading = LoadingDialog.create(this);
	}

	/** Shows what is to be paid, and pays it on the button. */
	protected void showPayInfo(PayInfo info) {
		// Kept for pay(), which reads it on the worker thread, and for getPayInfo.
		payInfo = info;
		((TextView) findViewById(R.id.pay_amount)).setText(getString(R.string.cart_total) + info.amount);
		findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pay();
			}
		});
	}

	/**
	 * The SDK call runs off the main thread. Its answer reaches the handler as message what 1,
	 * with the result string as its object.
	 */
	private void pay() {
		// Shown before the thread starts; only hideLoading dismisses it.
		loading.show();
		// Made here on the main thread, so its messages are handled there.
		final PayResultHandler handler = new PayResultHandler(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new AliPay(PaylistActivity.this, handler).pay(payInfo.orderInfo);
				handler.sendMessage(Message.obtain(handler, 1, result));
			}
		}).start();
	}

	public void hideLoading() {
		loading.dismiss();
	}

	public static PayInfo getPayInfo(PaylistActivity activity) {
		return activity.payInfo;
	}
}
