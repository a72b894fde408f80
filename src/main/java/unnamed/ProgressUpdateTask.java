package unnamed;

import cn.zhui.client2766255.MediaPlayerActivity;

/**
 * Updates the time label and seek bar from the player's position on each tick.
 */
final class ProgressUpdateTask implements Runnable {
    private ProgressTimerTask owner;

    ProgressUpdateTask(ProgressTimerTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        // Nothing changes while paused, so the label and bar keep their last values.
        if (MediaPlayerActivity.getPlayer(this.owner.owner.activity).isPlaying()) {
            // The position is a float so the division below is not done in integers.
            float position = (float) MediaPlayerActivity.getPlayer(this.owner.owner.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(this.owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeView(this.owner.owner.activity).setText(new StringBuilder(MediaPlayerActivity.formatTime((int) position)).append(" / ").append(MediaPlayerActivity.formatTime(duration)).toString());
            // For example, position 30000 ms and duration 120000 ms on a bar with max 100 gives
            // 0.25 × 100 = 25.
            MediaPlayerActivity.getSeekBar(this.owner.owner.activity).setProgress((int) ((position / duration) * MediaPlayerActivity.getSeekBar(this.owner.owner.activity).getMax()));
        }
    }
}
