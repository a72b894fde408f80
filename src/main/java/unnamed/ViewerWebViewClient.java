package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2766255.ImageViewerActivity;
import cn.zhui.client2766255.R;

/**
 * Viewer web client that shows load errors as a long toast.
 */
public final class ViewerWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebViewClient(ImageViewerActivity imageviewerparamActivity) {
        super();
        this.activity = imageviewerparamActivity;
    }

    public final void onReceivedError(WebView paramWebView, int paramInt,
            String paramString1, String paramString2) {
        // The toast shows the localized error label followed by the WebView's error description.
        Toast.makeText(this.activity,
                this.activity.getString(R.string.web_service_error) + ": "
                        + paramString1, Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Adds nothing to the default behavior.
     */
    public final void onPageFinished(WebView paramWebView, String paramString) {
        super.onPageFinished(paramWebView, paramString);
    }
}
