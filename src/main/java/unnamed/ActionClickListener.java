/*
 * Click listener that shows the activity's menu whenever the attached view is clicked, ignoring
 * which view it was.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public ActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.menu.show();
    }
}
