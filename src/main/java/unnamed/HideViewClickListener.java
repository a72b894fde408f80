/*
 * Click listener that sets the activity's overlay view to GONE, which hides it and removes it from
 * layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.overlayView.setVisibility(View.GONE);
    }
}
