package unnamed;

import android.view.View;

import cn.zhui.client2766255.MediaPlayerActivity;

/**
 * Closes the media player screen when the attached view is clicked, by calling finish on the
 * activity.
 */
public final class CloseClickListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public CloseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
