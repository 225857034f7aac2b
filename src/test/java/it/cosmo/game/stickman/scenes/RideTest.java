/*
 * Starts each ride from the level select with real touches and time. Holding the pedal reaches 100
 * units a second after one second and 50 units, so the first 500-unit section takes 5.5 seconds,
 * rounded to 6, and later ones take 5.
 */
package it.cosmo.game.stickman.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class RideTest extends RunningGame {
	Game startLevel(int level) {
		play(3);
		ChooseLocationScene select = (ChooseLocationScene) layer();
		tap(level == 1 ? select.button1 : level == 2 ? select.button2 : select.button3);
		return (Game) layer();
	}

	@Test
	public void levelButtonStartsTheRideAtItsLevel() {
		Game game = startLevel(2);
		assertEquals(1, app.location);
		assertEquals(2, app.location_level);
		// 50 seconds less 10 for each level gives 30 at level 2.
		assertEquals(30, game.timeLimit, 0);
	}

	@Test
	public void holdingTheThrottleClearsTheHardestLevel() {
		Game game = startLevel(3);
		touch(game.pedal, MotionEvent.ACTION_DOWN);
		play(20);
		assertTrue(layer() instanceof GameClearScene);
		assertEquals(300, app.score);
		assertEquals(6, app.m_first_time);
		assertEquals(5, app.m_second_time);
		assertEquals(5, app.m_third_time);
	}

	@Test
	public void liftingEarlyEndsOnGameOverWithUnreachedSectionsAtZero() {
		Game game = startLevel(1);
		touch(game.pedal, MotionEvent.ACTION_DOWN);
		play(7);
		// Lifted at 7 seconds at 650 units, the rider coasts to 700 and never reaches the second
		// section before level 1's 40 seconds run out.
		touch(game.pedal, MotionEvent.ACTION_UP);
		play(40);
		GameOverScene over = (GameOverScene) layer();
		assertEquals("6", over.m_firsttime.getString());
		assertEquals("0", over.m_secondtime.getString());
		assertEquals("0", over.m_thirdtime.getString());
		assertEquals("118", over.m_score.getString());
	}

	@Test
	public void eachSectionKeepsItsOwnTime() {
		Game game = startLevel(1);
		touch(game.pedal, MotionEvent.ACTION_DOWN);
		play(7);
		touch(game.pedal, MotionEvent.ACTION_UP);
		play(5);
		touch(game.pedal, MotionEvent.ACTION_DOWN);
		play(20);
		assertTrue(layer() instanceof GameClearScene);
		assertEquals(6, app.m_first_time);
		// From 5.5 seconds to about 15.5: coasting to 700, waiting until about 12 seconds, then 50
		// units while speeding up and 250 at full speed.
		assertEquals(10, app.m_second_time);
		assertEquals(5, app.m_third_time);
	}
}
