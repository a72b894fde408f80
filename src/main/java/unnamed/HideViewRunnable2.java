package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2766255.HtmlModeActivity;

/**
 * Fades the splash view out over one second and then removes it.
 */
public final class HideViewRunnable2 implements Runnable
{
    private HtmlModeActivity activity;

    public HideViewRunnable2(HtmlModeActivity htmlmodeactivity)
    {
        super();
        activity = htmlmodeactivity;
    }

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        HtmlModeActivity.getSplashView(activity).startAnimation(alphaanimation);
        // Set to GONE right after the animation starts, so the view leaves layout at once while
        // the fade plays.
        HtmlModeActivity.getSplashView(activity).setVisibility(8);
    }
}
