package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2766255.MediaPlayerActivity;

/**
 * Seeks the activity's player when the user moves the seek bar. The touch start and stop callbacks
 * do nothing.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public SeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        // Only user changes seek, so progress set by ProgressUpdateTask does not move playback.
        if (fromUser) {
            // seek the player to the chosen position
            int seek = (int) ((progress*1.0 / sb.getMax()) * MediaPlayerActivity.getPlayer(this.activity).getDuration());
            MediaPlayerActivity.getPlayer(this.activity).seekTo(seek);
            sb.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // don't do anything
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // don't do anything
    }
}
