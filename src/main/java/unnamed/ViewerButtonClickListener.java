/*
 * Click handler that toggles the image viewer's controls through the activity's controls object
 * each time the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.ImageViewerActivity;

public final class ViewerButtonClickListener implements android.view.View.OnClickListener
{
    private ImageViewerActivity activity;

    public ViewerButtonClickListener(ImageViewerActivity viewerActivity)
    {
        activity = viewerActivity;
    }

    public final void onClick(View view)
    {
        activity.controls.toggle();
    }
}
