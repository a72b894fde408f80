package unnamed;

import cn.zhui.client2766255.MediaPlayerActivity;

/**
 * Scheduled by MediaPreparedListener once a second. On each tick it only posts a
 * ProgressUpdateTask to the activity's handler, so the view updates happen on that handler's
 * thread and not on the scheduler thread.
 */
final class ProgressTimerTask implements Runnable {
    final MediaPreparedListener owner;

    ProgressTimerTask(MediaPreparedListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdateTask(this));
    }
}
