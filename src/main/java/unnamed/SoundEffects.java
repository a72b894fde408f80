/*
 * Loads two sounds into a pool of at most two streams on the music stream and keeps their pool ids
 * in load order, so index 0 is the match sound and index 1 the shake sound. playMatch plays the
 * first one.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

import cn.zhui.client2766255.R;

/** The shake's sounds: the match (0) when a result shows, the shake (1). */
public final class SoundEffects {
	final AudioManager audioManager;
	final SoundPool soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	final ArrayList<Integer> soundIds = new ArrayList<Integer>();

	public SoundEffects(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.add(soundPool.load(context, R.raw.shake_match, 1));
		soundIds.add(soundPool.load(context, R.raw.shake_sound, 1));
	}

	public void playMatch() {
		// Current music volume as a fraction of its maximum: 5 of 15 gives about 0.33, used for
		// both channels.
		float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundIds.get(0), volume, volume, 1, 0, 1.0F);
	}
}
