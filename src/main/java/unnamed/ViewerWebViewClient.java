/*
 * Web view client for the image viewer. When a page load fails, it shows a long toast with the web
 * service error text followed by the WebView's error description.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2766255.ImageViewerActivity;
import cn.zhui.client2766255.R;

public final class ViewerWebViewClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebViewClient(ImageViewerActivity imageviewerparamActivity) {
        super();
        this.activity = imageviewerparamActivity;
    }

    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        Toast.makeText(this.activity,
                this.activity.getString(R.string.web_service_error) + ": "
                        + description, Toast.LENGTH_LONG)
                .show();
    }

    public final void onPageFinished(WebView view, String url) {
        // Page completion adds nothing beyond the default WebViewClient behavior.
        super.onPageFinished(view, url);
    }
}
