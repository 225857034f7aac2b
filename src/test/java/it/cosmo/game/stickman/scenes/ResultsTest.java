/*
 * Checks the clear and game-over screens. result() loads a finished ride's figures into the
 * activity, show() runs the screen, and each test reads its labels, the app's fields and the
 * best-score files. Buttons are pressed through RunningGame's taps. The last test drives loadScore
 * directly.
 */
package it.cosmo.game.stickman.scenes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldario.hill.moto.race.game.R;

import it.cosmo.game.stickman.exception.BugReportActivity;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.layers.CCScene;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ResultsTest extends RunningGame {
	/**
	 * Sets the fields a ride leaves behind; location is always 1, as ChooseLocationScene sets it.
	 */
	void result(int level, int score, int first, int second, int third) {
		app.location = 1;
		app.location_level = level;
		app.score = score;
		app.m_first_time = first;
		app.m_second_time = second;
		app.m_third_time = third;
	}

	/**
	 * Playing 0.1 seconds lets the main loop tick the new scene before the test reads it.
	 */
	void show(CCScene scene) {
		CCDirector.sharedDirector().replaceScene(scene);
		play(0.1);
	}

	/**
	 * Labels in screen order: each section's time then its bonus, with the total last.
	 */
	static String[] figures(GameClearScene s) {
		return new String[] { s.m_firsttime.getString(), s.m_firstbonus.getString(), s.m_secondtime.getString(),
				s.m_secondbonus.getString(), s.m_thirdtime.getString(), s.m_thirdbonus.getString(), s.m_score.getString() };
	}

	String saved(String name) throws Exception {
		return new String(Files.readAllBytes(new File(app.getFilesDir(), name).toPath()));
	}

	@Test
	public void clearScreenShowsBonusesKeepsTheBestAndGoesToTheNextLevel() throws Exception {
		// Level 2, and 37 seconds for the first section earns a bonus of 12 while empty sections
		// earn 0, so 300 becomes 312, saved as the level's best in score2.
		result(2, 300, 37, 0, 120);
		show(GameClearScene.scene());
		assertArrayEquals(new String[] { "37", "12", "0", "0", "120", "0", "312" }, figures((GameClearScene) layer()));
		assertEquals(View.GONE, content(1).getVisibility());
		assertEquals("312", saved("score2"));
		// A worse run shows its own 112 but leaves the best, 312, both in memory and on file.
		result(2, 100, 37, 0, 120);
		show(GameClearScene.scene());
		assertEquals("112", ((GameClearScene) layer()).m_score.getString());
		assertEquals(312, app.m_real_score);
		assertEquals("312", saved("score2"));
		tap(((GameClearScene) layer()).button3);
		assertTrue(layer() instanceof Game);
		assertEquals(3, app.location_level);
		// From level 3, the next-level button stays on level 3.
		show(GameClearScene.scene());
		tap(((GameClearScene) layer()).button3);
		assertEquals(3, app.location_level);
	}

	@Test
	public void gameOverScreenShowsFiguresResetsTimesSubmitsAndRetries() {
		// 42 seconds earns 11, so 100 shows as 111 and is submitted to level 2's leaderboard; the
		// screen then zeroes every time and bonus.
		result(2, 100, 42, 0, 0);
		show(GameOverScene.scene());
		GameOverScene over = (GameOverScene) layer();
		assertEquals("11", over.m_firstbonus.getString());
		assertEquals("111", over.m_score.getString());
		assertEquals(View.VISIBLE, content(1).getVisibility());
		assertArrayEquals(new int[6], new int[] { app.m_first_time, app.m_second_time, app.m_third_time,
				app.m_first_bonus, app.m_second_bonus, app.m_third_bonus });
		assertEquals(111, app.submit_val);
		assertEquals("com.exampledev.StickMan.medium", app.currentLeaderBoard);
		tap(over.button3);
		assertTrue(layer() instanceof Game);
		assertEquals(2, app.location_level);
	}

	@Test
	public void soundButtonTurnsTheMusicOffAndOn() {
		// The sound button toggles: off stops the music and hides the Sound sprite, on restarts
		// the menu music.
		result(1, 0, 0, 0, 0);
		show(GameClearScene.scene());
		GameClearScene clear = (GameClearScene) layer();
		tap(clear.button2);
		assertFalse(app.soundplay);
		assertNull(SoundEngine.sharedEngine().playingSound());
		assertFalse(clear.Sound.getVisible());
		tap(clear.button2);
		assertEquals(R.raw.menu, (int) SoundEngine.sharedEngine().playingSound());
		assertTrue(clear.Sound.getVisible());
	}

	@Test
	public void bestScoreFileIsCreatedReadAndReportedWhenBroken() throws Exception {
		// A missing file is created holding 0; an empty one reads as 0.
		app.loadScore("score1");
		assertEquals("0", saved("score1"));
		app.m_real_score = 5;
		new FileWriter(new File(app.getFilesDir(), "score1")).close();
		app.loadScore("score1");
		assertEquals(0, app.m_real_score);
		// Only the first six digits count: 1234567 reads as 123456.
		write("score1", "1234567");
		app.loadScore("score1");
		assertEquals(123456, app.m_real_score);
		// Text that is not a number opens BugReportActivity with the exception's message and
		// trace, which that screen then shows as its only text.
		write("score1", "abc");
		app.loadScore("score1");
		Intent report = shadowOf(app).getNextStartedActivity();
		assertEquals(BugReportActivity.class.getName(), report.getComponent().getClassName());
		String trace = report.getStringExtra("fbreader.stacktrace");
		assertTrue(trace.startsWith("For input string: \"abc\"\n"));
		BugReportActivity screen = Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
		ScrollView scroll = (ScrollView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(trace, ((TextView) scroll.getChildAt(0)).getText().toString());
	}

	void write(String name, String text) throws Exception {
		FileWriter writer = new FileWriter(new File(app.getFilesDir(), name));
		writer.write(text);
		writer.close();
	}
}
