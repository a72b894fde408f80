/*
 * Touch listener that reports each touch event to the viewer activity's controls and returns false
 * so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.ImageViewerActivity;

public final class ViewerTouchListener implements android.view.View.OnTouchListener
{
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity viewerActivity)
    {
        activity = viewerActivity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.controls.touch();
        return false;
    }
}
