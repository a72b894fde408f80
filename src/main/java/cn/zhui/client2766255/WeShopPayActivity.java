/*
 * Loads pay information for the order or orders that the launching intent names. It then shows a
 * server error, a paid notice or the pay form from PaylistActivity. The request runs on a
 * background thread started in onCreate, and only the UI updates go back through runOnUiThread.
 */
package cn.zhui.client2766255;

import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.ApiClient;
import unnamed.PayResultDismissListener;

/** Pays the orders of the "TIDs" extra, or the order "TID", or what the user "toUID" is owed. */
public class WeShopPayActivity extends PaylistActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With "TIDs" present, its string goes through as is. Otherwise both longs default to 0
		// when missing, e.g. "TID=0&toUID=5".
		final String query = getIntent().hasExtra("TIDs") ? "TIDs=" + getIntent().getStringExtra("TIDs")
				: "TID=" + getIntent().getLongExtra("TID", 0) + "&toUID=" + getIntent().getLongExtra("toUID", 0);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final PayInfo info = ApiClient.getPayInfo(WeShopPayActivity.this, query);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!info.status.success) {
								ActionDispatcher.showResult(WeShopPayActivity.this, info.status.message, info.status);
							} else if (info.paid) {
								new AlertDialog.Builder(WeShopPayActivity.this).setMessage(R.string.pay_paid)
										.setPositiveButton(R.string.OK, new PayResultDismissListener(WeShopPayActivity.this)).show();
							} else {
								showPayInfo(info);
							}
						}
					});
				} catch (Exception e) {
					// A failed request is only logged, so no dialog appears and the screen stays
					// as onCreate left it.
					ApiClient.log("no pay info: " + e);
				}
			}
		}).start();
	}
}
