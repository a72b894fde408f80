/*
 * Handles WebView chrome events for an inner web view. File-chooser requests save the upload
 * callback in that view's mUploadMessage and start a picker with request code 1.
 * FileChooserResultListener matches that code, delivers the chosen URI and clears the field.
 * Script alerts become native dialogs.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2766255.MyWebChromeClient;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {
	private InnerWebView innerView;

	public InnerChromeClient(InnerWebView view, WebChromeClient chrome) {
		super(chrome);
		innerView = view;

	}

	@TargetApi(7)
	@Override
	public final void openFileChooser(ValueCallback uploadMsg, String acceptType,
			String capture) {
		// Replaces any pending callback and restricts the picker to images whatever accept type is
		// given.
		innerView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		innerView.context.startActivityForResult(Intent.createChooser(i,
				innerView.context.getString(R.string.choose_image)),
				1);
	}

	@TargetApi(7)
	@Override
	public final void openFileChooser(ValueCallback valueCallback,
			String accept) {
		innerView.mUploadMessage = valueCallback;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		innerView.context.startActivityForResult(Intent.createChooser(i,
				innerView.context.getString(R.string.choose_image)),
				1);

	}

	@Override
	public final void openFileChooser(ValueCallback valueCallback) {
		// The request is skipped while an earlier upload is still pending. The field is cleared
		// once FileChooserResultListener handles a result for code 1.
		if (null == innerView.mUploadMessage) {
			innerView.mUploadMessage = valueCallback;

			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");

			innerView.context.startActivityForResult(Intent.createChooser(i,
					innerView.context.getString(R.string.choose_file)),
					1);
		}
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(innerView.context)
				.setTitle(R.string.notice)
				.setMessage(message)
				.setNegativeButton(R.string.confirm,
						new JsAlertConfirmListener(this));

		// Unlike the content view's alert, this dialog can be dismissed with back.
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// The script's alert is cancelled immediately, so the page keeps running while the dialog
		// is shown. Returning true suppresses WebView's default alert.
		result.cancel();
		return true;
	}
}
