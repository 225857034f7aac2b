// Stand-in for the cocos2d-android engine's sound engine (see README): there is no audio device,
// so it plays nothing; it keeps which music plays and whether it is paused or stopped.
package org.cocos2d.sound;

import android.content.Context;
import android.util.Log;

public class SoundEngine {
	private static SoundEngine sharedEngine;

	private Integer music;
	private boolean paused;

	public static SoundEngine sharedEngine() {
		if (sharedEngine == null)
			sharedEngine = new SoundEngine();
		return sharedEngine;
	}

	public void playEffect(Context context, int resId) {
		Log.d("SoundEngine", "effect " + context.getResources().getResourceEntryName(resId));
	}

	public void playSound(Context context, int resId, boolean loop) {
		Log.d("SoundEngine", "music " + context.getResources().getResourceEntryName(resId));
		music = resId;
		paused = false;
	}

	public void stopSound() {
		music = null;
		paused = false;
	}

	public void pauseSound() {
		paused = music != null;
	}

	/** Restarts only music that pauseSound paused. */
	public void resumeSound() {
		paused = false;
	}

	public void realesAllSounds() {
		stopSound();
	}

	/** The music that plays now, or null while it is stopped or paused. */
	public Integer playingSound() {
		return paused ? null : music;
	}

	public boolean isPaused() {
		return paused;
	}
}
