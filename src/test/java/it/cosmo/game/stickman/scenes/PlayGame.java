package it.cosmo.game.stickman.scenes;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: launches the game under Robolectric as Android would, with the log on
 * stdout, lets it run for a few seconds and prints each scene that runs. mvn test -Dtest=PlayGame
 */
public class PlayGame extends RunningGame {
	static {
		// Set before Robolectric starts so every log line reaches stdout.
		ShadowLog.stream = System.out;
	}

	@Test
	public void play() {
		String shown = "";
		// Fifty steps of 0.1 s make five seconds, naming each scene once when it changes.
		for (int i = 0; i < 50; i++) {
			String scene = layer().getClass().getSimpleName();
			if (!scene.equals(shown))
				System.out.println("Scene: " + (shown = scene));
			play(0.1);
		}
	}
}
