/*
 * Click listener tied to one fixed position: each click calls the activity's selectPosition with
 * that position and true.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2766255.BaseActivity;

public final class PositionClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;

    public PositionClickListener(BaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        activity.selectPosition(position, true);
    }
}
