/*
 * Touch listener for the viewer. It reports every touch to the activity's controls and makes the
 * touched view take focus on press and release; returning false lets the view still handle the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.ImageViewerActivity;

public final class ViewerFocusTouchListener implements android.view.View.OnTouchListener
{
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity viewerActivity)
    {
        activity = viewerActivity;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.controls.touch();
        switch (event.getAction())
        {
        default:
            break;

        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            if (!view.hasFocus())
                view.requestFocus();
            break;
        }
        return false;
    }
}
