/* Stand-in for the Alipay payment SDK, which no registry serves: it pays nothing and answers that the user left the payment, unless a test sets its answer. */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {
	private static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";
	private static String answer = UNPAID;

	public AliPay(Activity activity, Handler handler) {
	}

	/** The SDK's answer to the order; "{orderInfo}" in a set answer stands for the order's text. */
	public String pay(String orderInfo) {
		return answer.replace("{orderInfo}", orderInfo);
	}

	/** For a test's own call only: the answer of the payments that follow (null: unpaid again). */
	public static void setAnswer(String testAnswer) {
		answer = testAnswer == null ? UNPAID : testAnswer;
	}
}
