package it.cosmo.game.stickman.scenes;

import android.view.MotionEvent;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;

import it.cosmo.game.stickman.animation.CCAnimationHelper;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * The ride: while a finger is down the rider speeds up, and once it lifts he slows to a stop.
 * The track has three equal sections; each one passed adds 100 to the score and keeps its time in
 * whole seconds. Passing the third before the level's time runs out clears the level.
 */
public class Game extends CCLayer {
	// Track units a second, and a second per second both to speed up and to slow down.
	static final float TOP_SPEED = 100;
	static final float ACCELERATION = 100;
	static final float SECTION_LENGTH = 500;
	static final int SECTIONS = 3;
	// Seconds; each level takes TIME_PER_LEVEL off, so level 3 has 20, still enough at full
	// throttle.
	static final float BASE_TIME_LIMIT = 50;
	static final float TIME_PER_LEVEL = 10;

	CCSprite background, rider, pedal;
	CGSize winSize;
	boolean throttle;
	float time, sectionStart, speed, distance, timeLimit;
	int section;

	public Game() {
		// Zeroed so sections not reached show 0 on the result screens.
		DrivingStoryGameActivity.app.score = 0;
		DrivingStoryGameActivity.app.m_first_time = 0;
		DrivingStoryGameActivity.app.m_second_time = 0;
		DrivingStoryGameActivity.app.m_third_time = 0;
		DrivingStoryGameActivity.g_Activity.hideBanner();
		// Level 1 gets 40 s, 2 gets 30 and 3 gets 20.
		timeLimit = BASE_TIME_LIMIT - TIME_PER_LEVEL * DrivingStoryGameActivity.app.location_level;

		winSize = CCDirector.sharedDirector().winSize();
		// Laid out for 1024x768 like the other screens.
		float scaleX = winSize.width / 1024;
		float scaleY = winSize.height / 768;

		background = CCSprite.sprite("gamebg.png");
		background.setScaleX(scaleX);
		background.setScaleY(scaleY);
		background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(background);

		rider = CCSprite.sprite("rider1.png");
		rider.setScaleX(scaleX);
		rider.setScaleY(scaleY);
		addChild(rider);
		rider.runAction(CCRepeatForever.action(CCAnimate.action(
				new CCAnimationHelper().animationWithFile("rider", 3, 0.1f))));
		// Placed before the first frame so the rider starts at 10% of the width, not at the
		// origin.
		moveRider();

		pedal = CCSprite.sprite("pedal.png");
		pedal.setScaleX(scaleX);
		pedal.setScaleY(scaleY);
		pedal.setPosition(CGPoint.ccp(winSize.width * 0.9f, winSize.height * 0.15f));
		// Hiding the pedal changes nothing else: a touch anywhere on the screen is throttle.
		pedal.setVisible(DrivingStoryGameActivity.app.controlShow);
		addChild(pedal);

		setIsTouchEnabled(true);
		schedule("update");
	}

	public static CCScene scene() {
		CCScene s = CCScene.node();

		Game layer = new Game();
		s.addChild(layer);
		return s;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		DrivingStoryGameActivity.app.touchLocation = CCDirector.sharedDirector().convertToGL(
				CGPoint.ccp(event.getX(), event.getY()));
		throttle = true;
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		throttle = false;
		return true;
	}

	public void update(float dt) {
		time += dt;
		// From rest at full throttle: 1 s to reach 100, covering 50 units, then 100 a second, so
		// the first section is passed at 5.5 s and each later one 5 s after.
		if (throttle)
			speed = Math.min(TOP_SPEED, speed + ACCELERATION * dt);
		else
			speed = Math.max(0, speed - ACCELERATION * dt);
		distance += speed * dt;
		moveRider();

		// At most one section counts per frame.
		if (distance >= SECTION_LENGTH * (section + 1)) {
			// Math.round rounds halves up, so 5.5 s is kept as 6.
			int sectionTime = Math.round(time - sectionStart);
			// The next section is timed from this frame, not from the rounded time.
			sectionStart = time;
			section++;
			DrivingStoryGameActivity.app.score += 100;
			if (section == 1)
				DrivingStoryGameActivity.app.m_first_time = sectionTime;
			else if (section == 2)
				DrivingStoryGameActivity.app.m_second_time = sectionTime;
			else
				DrivingStoryGameActivity.app.m_third_time = sectionTime;

			if (section == SECTIONS) {
				CCDirector.sharedDirector().replaceScene(
						CCFadeTransition.transition(0.7f, GameClearScene.scene()));
				// Returning keeps a clear on the frame the time runs out from turning into a game
				// over.
				return;
			}
		}
		if (time >= timeLimit)
			CCDirector.sharedDirector().replaceScene(
					CCFadeTransition.transition(0.7f, GameOverScene.scene()));
	}

	/** The rider crosses the screen from 10% to 90% of its width over the whole track. */
	private void moveRider() {
		// Capped at 1 so the rider never passes 90% of the width.
		float track = Math.min(distance / (SECTION_LENGTH * SECTIONS), 1);
		rider.setPosition(CGPoint.ccp(winSize.width * (0.1f + 0.8f * track), winSize.height * 0.3f));
	}
}
