/*
 * Click listener that finishes the given activity, closing its screen, when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.BaseActivity;

public final class FinishClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
