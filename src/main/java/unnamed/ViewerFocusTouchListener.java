package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2766255.ImageViewerActivity;

/**
 * Reports the touch to the controls and requests focus on down or up; the event is not consumed.
 */
public final class ViewerFocusTouchListener implements android.view.View.OnTouchListener
{
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity imagevieweractivity)
    {
        activity = imagevieweractivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.controls.touch();
        switch (motionevent.getAction())
        {
        default:
            break;

        case 0:
        case 1:
            if (!view.hasFocus())
                view.requestFocus();
            break;
        }
        return false;
    }
}
