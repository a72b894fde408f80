/*
 * Runnable that starts a one-second fade of the HtmlModeActivity splash view from full to zero
 * opacity and sets the view GONE in the same step.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2766255.HtmlModeActivity;

public final class HideViewRunnable2 implements Runnable
{
    private HtmlModeActivity activity;

    public HideViewRunnable2(HtmlModeActivity htmlModeActivity)
    {
        super();
        activity = htmlModeActivity;
    }

    public final void run()
    {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(1000L);
        HtmlModeActivity.getSplashView(activity).startAnimation(fadeOut);
        HtmlModeActivity.getSplashView(activity).setVisibility(View.GONE);
    }
}
