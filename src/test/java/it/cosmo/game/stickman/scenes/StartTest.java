/*
 * Checks start-up and the activity's lifecycle on a freshly started game. The ad classes in use
 * here log one line under InterstitialAd each time an interstitial shows, and the sound engine
 * reports its playing sound.
 */
package it.cosmo.game.stickman.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;

import com.caldario.hill.moto.race.game.R;
import com.google.android.gms.ads.AdView;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends RunningGame {
	@Test
	public void startsFullScreenWithBannerLogoMusicThenLevelSelect() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
		assertTrue(content(1) instanceof AdView);
		assertEquals(View.VISIBLE, content(1).getVisibility());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(layer() instanceof LogoScene);
		assertEquals(R.raw.menu, (int) SoundEngine.sharedEngine().playingSound());
		play(3);
		assertTrue(layer() instanceof ChooseLocationScene);
	}

	@Test
	public void pauseStopsMusicAndInterstitialAndResumeRestartsMusic() {
		// While the activity is paused, a request for an ad shows nothing and the music stops. The
		// director's loop stops too, so a second passes with the logo still up.
		controller.pause();
		app.showADS();
		play(1);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertNull(SoundEngine.sharedEngine().playingSound());
		assertTrue(layer() instanceof LogoScene);
		// Resuming restarts both the menu music and the loop.
		controller.resume();
		assertEquals(R.raw.menu, (int) SoundEngine.sharedEngine().playingSound());
		play(3);
		assertTrue(layer() instanceof ChooseLocationScene);
	}

	@Test
	public void backAsksBeforeQuittingAndNoStays() {
		// onKeyDown returns false for Back yet opens the quit dialog; No leaves the activity
		// running and the scenes going on.
		assertFalse(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("StickMan Game", shadowOf(dialog).getTitle());
		assertEquals("Are you sure you want to quit ?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		play(3);
		assertFalse(app.isFinishing());
		assertTrue(layer() instanceof ChooseLocationScene);
	}
}
