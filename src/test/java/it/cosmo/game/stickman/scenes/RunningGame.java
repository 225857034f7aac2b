/*
 * Each test gets a freshly built and resumed activity. Time passes only when play() idles
 * Robolectric's main looper, which runs the director's main loop and any posted ad callbacks.
 * layer() is the running scene's first child, the layer that each scene() adds.
 */
package it.cosmo.game.stickman.scenes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does, and plays it: lets time pass, touches the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningGame {
	ActivityController<DrivingStoryGameActivity> controller;
	DrivingStoryGameActivity app;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(DrivingStoryGameActivity.class).setup();
		app = controller.get();
	}

	static void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/**
	 * Child 1 is the ad banner, as StartTest checks; touches go to child 0.
	 */
	View content(int index) {
		return ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(index);
	}

	/** A finger down or up on the node, in the view's coordinates. */
	void touch(CCNode node, int action) {
		// Sums positions up the parent chain to get the node's point in the scene, then flips y,
		// which convertToGL flips back, so the touch lands on the node's position.
		float x = 0, y = 0;
		for (; node != null; node = node.getParent()) {
			x += node.getPosition().x;
			y += node.getPosition().y;
		}
		y = CCDirector.sharedDirector().winSize().height - y;
		content(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		// The short play lets the main loop tick after each event.
		play(0.05);
	}

	void tap(CCNode node) {
		touch(node, MotionEvent.ACTION_DOWN);
		touch(node, MotionEvent.ACTION_UP);
	}
}
