/*
 * Routes WebView chrome events for a content view. File-chooser requests store the page's upload
 * callback on that view and open a system picker, and script alerts are shown as a native dialog.
 * The callback in mUploadMessage stays set until something clears it. While it is set, the
 * single-argument chooser opens no second picker.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2766255.MyWebChromeClient;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.view.ContentShowView;

/**
 * WebChromeClient 事件通过这个类的实例传递
 */
public final class ContentChromeClient extends MyWebChromeClient {
    private ContentShowView contentView;

    /**
     * Passes the given client to the base class and keeps the view whose fields and activity every
     * callback here uses.
     */
    public ContentChromeClient(ContentShowView view, WebChromeClient chrome) {
        super(chrome);
        contentView = view;

    }

    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        // Overwrites any pending callback. Request code 1 marks this pick when the activity result
        // comes back.
        contentView.mUploadMessage = valueCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker is limited to images whatever accept type is passed in.
        i.setType("image/*");
        contentView.context.startActivityForResult(
                Intent.createChooser(i, contentView.context.getString(R.string.choose_image)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        contentView.mUploadMessage = valueCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        contentView.context.startActivityForResult(
                Intent.createChooser(i, contentView.context.getString(R.string.choose_image)),
                1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // A picker opens only when no upload is pending, so a repeated request while one is open
        // is ignored. This variant accepts any file type.
        if (contentView.mUploadMessage == null) {
            contentView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            contentView.context.startActivityForResult(
                    Intent.createChooser(i, contentView.context.getString(R.string.choose_file)),
                    1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The script's message appears in a dialog that back and outside taps cannot dismiss; only
        // its confirm button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(contentView.context)
                .setTitle(R.string.notice)
                .setMessage(message)
                .setNegativeButton(R.string.confirm,
                        new JsAlertOkListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Cancelling the result at once lets the page script continue without waiting for the
        // dialog. Returning true stops WebView from showing its own alert.
        result.cancel();
        return true;
    }
}
