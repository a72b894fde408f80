/*
 * UI-thread handler for payment results. Only messages with what equal to 1 are acted on, and
 * msg.obj carries the raw result string. PayResponse.checkStatus against the order info runs
 * first. The status text is then compared with {9000}, leading either to an OK finish or to a
 * status-specific error alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2766255.PaylistActivity;
import cn.zhui.client2766255.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			String payResult = (String) msg.obj;
			
			switch (msg.what) {
			case 1:
				activity.hideLoading();
				try {
					// 判断resultStatus 为9000则代表支付成功
					int beginIndex = payResult.indexOf("resultStatus=");
					int beginPos = beginIndex + "resultStatus=".length();
					int endPos = payResult.indexOf("}", beginPos);
					// The end index includes the closing brace: for resultStatus={1234};memo={}
					// this yields "{1234}".
					String resultStatus = payResult.substring(beginPos, endPos + 1);
					
					// 检查支付结果
					int checkResponse = new PayResponse(payResult).checkStatus(PaylistActivity.getPayInfo(activity).orderInfo);
					// Only a checkStatus result of 1 leads to the payresponse_fake notice; every
					// other value goes on to the status comparison.
					if ( checkResponse != 1 ) {
						if ( resultStatus.equals("{9000}") ) {
							// 返回成功
							activity.setResult(activity.payConfig.resultOk);
							activity.finish();
						} else {
							// Strips the braces, so {1234} becomes 1234 and the string resource
							// alpay_error_1234 is looked up. If none exists, getIdentifier returns
							// 0, getString throws, and the catch below shows the raw result.
							resultStatus = resultStatus.substring(1, resultStatus.length() - 1);
							int resId = activity.getResources().getIdentifier("alpay_error_" + resultStatus, "string", activity.getPackageName());
							ApiClient.showAlert(activity, activity.getString(R.string.text_general_notice), activity.getString(resId), R.drawable.payerror);
						}
					} else {
						ApiClient.showAlert(activity, activity.getString(R.string.text_general_notice), activity.getResources().getString(R.string.payresponse_fake), android.R.drawable.ic_dialog_alert);
					}
				} catch (Exception e) {
					// A null result, or one with no closing brace after the marker, throws and
					// falls back to showing the raw result text.
					e.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(R.string.text_general_notice), payResult, R.drawable.payerror);
				}
				break;
			}
			
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
