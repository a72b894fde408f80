package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2766255.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * This listener is triggered when sufficient data has been loaded to
 * be able to begin playback.
 *
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer m) {
        // Make the loading view close
        MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
        // The time view appears only once playback can begin.
        MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
        // The title is always the fixed text film. Progress updates start one second after
        // playback begins and repeat every second.
        MediaPlayerActivity.getTitleView(this.activity).setText("film");
        // Start playing
        m.start();
        // Start controller
        MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTimerTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
    }
}
