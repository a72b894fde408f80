/*
 * Chrome client that mirrors the page's load progress onto the viewer activity's window progress
 * bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2766255.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient
{
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity viewerActivity)
    {
        super();
        activity = viewerActivity;
    }

    public final void onProgressChanged(WebView view, int newProgress)
    {
        // WebView reports progress from 0 to 100, while the window progress scale runs to 10000,
        // so 100 fills the bar.
        activity.setProgress(newProgress * 100);
    }
}
