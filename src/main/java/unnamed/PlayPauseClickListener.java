package unnamed;

import android.view.View;

import cn.zhui.client2766255.MediaPlayerActivity;
import cn.zhui.client2766255.R;

/**
 * Toggles playback of the activity's player when the button is clicked, and swaps the button image
 * to show what the next tap will do.
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The branch is chosen from the player's state at click time. While playing, the button
        // shows the play image and playback pauses. Otherwise it shows the pause image and
        // playback starts.
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.play_button);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.pause_button);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}
