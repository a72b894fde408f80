/*
 * Completes a pending WebView upload when the activity result for request code 1 arrives, then
 * clears the pending callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2766255.view.InnerWebView;

/**
 * 文件选择器结果监听.
 */
public final class FileChooserResultListener implements ActivityResultListener {
	private InnerWebView innerView;

	public FileChooserResultListener(InnerWebView view) {
		innerView = view;
	}

	@TargetApi(7)
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		if (requestCode == 1) {
			// With no pending callback there is nothing to answer.
			if (null == innerView.mUploadMessage)
				return;
			Uri result = null;
			// A cancelled pick or a missing intent delivers null, which still releases the page's
			// chooser.
			if (intent != null && resultCode == innerView.context.RESULT_OK) {

				result = intent.getData();
			}
			innerView.mUploadMessage.onReceiveValue(result);

			// Clearing the field lets the next single-argument chooser request open a picker
			// again.
			innerView.mUploadMessage = null;
		}
	}

}
