package it.cosmo.game.stickman.manager;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;
import com.caldario.hill.moto.race.game.R;

import org.cocos2d.sound.SoundEngine;

/**
 * Plays the game's click effect and menu music through the engine's sound engine; one instance
 * is shared by all scenes until the activity releases it.
 */
public class SoundManager {
	private static SoundManager _sharedSoundManager;

	public SoundEngine _soundEngine = SoundEngine.sharedEngine();

	public static SoundManager sharedSoundResourceManager() {
		if (_sharedSoundManager == null)
			_sharedSoundManager = new SoundManager();
		return _sharedSoundManager;
	}

	/**
	 * Nulling the instance makes the next sharedSoundResourceManager call build a new one; calling
	 * this twice is harmless.
	 */
	public static void releaseSoundResourceManager() {
		if (_sharedSoundManager != null)
			_sharedSoundManager._soundEngine.realesAllSounds();
		_sharedSoundManager = null;
	}

	public void ePlayButtonClickSound() {
		// Both sounds need DrivingStoryGameActivity.mContext set before they play.
		_soundEngine.playEffect(DrivingStoryGameActivity.mContext, R.raw.click);
	}

	/** The menu music loops until it is stopped. */
	public void bPlayMenuSound() {
		_soundEngine.playSound(DrivingStoryGameActivity.mContext, R.raw.menu, true);
	}

	public void bStopMenuSound() {
		_soundEngine.stopSound();
	}
}
