package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2766255.ImageViewerActivity;

/**
 * Forwards page load progress to the activity's progress indicator.
 */
public final class ViewerChromeClient extends WebChromeClient
{
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity imagevieweractivity)
    {
        super();
        activity = imagevieweractivity;
    }

    public final void onProgressChanged(WebView webview, int i)
    {
        // WebView reports 0 to 100; multiplying by 100 maps it to the window progress range of 0
        // to 10000.
        activity.setProgress(i * 100);
    }
}
