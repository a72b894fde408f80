/*
 * Click handler that finishes the image viewer activity it was built with, closing that screen
 * when the bound view is tapped.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.ImageViewerActivity;

public final class CloseActivityClickListener implements android.view.View.OnClickListener
{
    private ImageViewerActivity activity;

    public CloseActivityClickListener(ImageViewerActivity imageactivity)
    {
        activity = imageactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
