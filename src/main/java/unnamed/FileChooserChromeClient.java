/*
 * Chrome client for the HTML page view that answers page file-upload requests and JavaScript
 * alerts. Each openFileChooser overload stores the page's callback in the host HtmlModeActivity
 * and launches a system chooser with request code 1. The activity's result handling must therefore
 * return the picked file through that stored callback. The two- and three-argument forms request
 * images only; the one-argument form accepts any type.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2766255.HtmlModeActivity;
import cn.zhui.client2766255.MyWebChromeClient;

/**
 * 网页文件选择与弹窗处理
 * 
 */

final class FileChooserChromeClient extends MyWebChromeClient
{
    private HtmlViewSetup setup;
    
    FileChooserChromeClient(HtmlViewSetup htmlViewSetup, WebChromeClient webChromeClient)
    {
        super(webChromeClient);
        setup = htmlViewSetup;
    }

    /**
     * The three-argument form ignores acceptType and capture and asks only for images.
     */
    public final void openFileChooser(ValueCallback uploadCallback, String acceptType, String capture)
    {
        HtmlModeActivity.setUploadCallback(setup.host.activity, uploadCallback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, setup.host.activity.getString(R.string.choose_image));
        setup.host.activity.startActivityForResult(chooser, 1);
    }

    public final void openFileChooser(ValueCallback uploadCallback, String acceptType)
    {
        HtmlModeActivity.setUploadCallback(setup.host.activity, uploadCallback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, setup.host.activity.getString(R.string.choose_image));
        setup.host.activity.startActivityForResult(chooser, 1);
    }

    public final void openFileChooser(ValueCallback uploadCallback)
    {
        // A stored callback means a pick is still outstanding, so this request neither replaces it
        // nor starts another chooser.
        if (HtmlModeActivity.getUploadCallback(setup.host.activity) == null)
        {
            HtmlModeActivity.setUploadCallback(setup.host.activity, uploadCallback);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            Intent chooser = Intent.createChooser(intent, setup.host.activity.getString(R.string.choose_file));
            setup.host.activity.startActivityForResult(chooser, 1);
        }
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
    {
        // Alerts appear as a native dialog titled with the notice string, and the close button is
        // handled by JsAlertClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(setup.host.activity).setTitle(R.string.notice).setMessage(message).setNegativeButton(R.string.close, new JsAlertClickListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once rather than when the dialog closes, so page script
        // continues without waiting for the user.
        result.cancel();
        return true;
    }
}
