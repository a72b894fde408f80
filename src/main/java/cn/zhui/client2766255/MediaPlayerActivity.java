/*
 * Plays the "url" extra in one MediaPlayer drawn on a SurfaceView, with preparation done
 * asynchronously and MediaPreparedListener told when it is ready. The player, a Handler and a
 * single-thread scheduler are created with the activity and reach the listener classes through
 * static getters. The view getters look their view up on every call. onDestroy stops the scheduler
 * before releasing the player.
 */
package cn.zhui.client2766255;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.CloseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekBarListener;

/** Plays the media at the "url" extra: play and pause, and a seek bar that follows and seeks. */
public class MediaPlayerActivity extends Activity {
	/**
	 * Created while the activity is built on the main thread, so it posts to that thread's looper.
	 */
	private final Handler handler = new Handler();
	/**
	 * A single thread, so scheduled tasks run one after another and never overlap.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final MediaPlayer player = new MediaPlayer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		findViewById(R.id.media_play).setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.media_close).setOnClickListener(new CloseClickListener(this));
		((SeekBar) findViewById(R.id.media_seek)).setOnSeekBarChangeListener(new SeekBarListener(this));
		player.setOnPreparedListener(new MediaPreparedListener(this));
		player.setDisplay(((SurfaceView) findViewById(R.id.media_surface)).getHolder());
		// Any exception from setting the source or starting preparation replaces the loading text
		// with the error message, and playback never starts.
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			((TextView) findViewById(R.id.media_loading)).setText(R.string.media_error);
		}
	}

	@Override
	protected void onDestroy() {
		// The scheduler is stopped first, so that no new scheduled run starts against a player
		// that is about to be released.
		scheduler.shutdownNow();
		player.release();
		super.onDestroy();
	}

	/** Milliseconds as "m:ss". */
	public static String formatTime(int millis) {
		// Integer division drops the leftover milliseconds, and seconds below ten get a leading
		// zero: 75300 gives 75 s, shown as 1:15, and 65000 gives 1:05. Minutes are not wrapped
		// into hours, so 3723000 shows as 62:03.
		int seconds = millis / 1000;
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return (ImageView) activity.findViewById(R.id.media_play);
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return (SeekBar) activity.findViewById(R.id.media_seek);
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.media_time);
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.media_title);
	}

	public static TextView getLoadingView(MediaPlayerActivity activity) {
		return (TextView) activity.findViewById(R.id.media_loading);
	}
}
