/*
 * Click handler for the splash icon loaded by IconLoadTask. When the task has items, it dispatches
 * the first one as an action, cancels the pending hide runnable and hides the splash view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.HtmlModeActivity;

final class IconClickListener implements android.view.View.OnClickListener
{

    private IconLoadTask task;

    IconClickListener(IconLoadTask iconLoadTask)
    {
        super();
        task = iconLoadTask;
    }

    public final void onClick(View view)
    {
        if (task.items.size() > 0)
        {
            ActionDispatcher.dispatch(task.activity, (ActionItem2)task.items.get(0), null);
            task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(task.activity));
            HtmlModeActivity.getSplashView(task.activity).setVisibility(View.GONE);
        }
    }
}
