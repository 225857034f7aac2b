/*
 * The constructor scales the logo to the window, starts the looping menu music only if soundplay
 * is on, and schedules nextScene, which fades over 0.7 seconds into a new level-select scene.
 * scene() wraps a fresh layer in its own CCScene for the director to run.
 */
package it.cosmo.game.stickman.scenes;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;

import it.cosmo.game.stickman.manager.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * First scene: the logo, with the menu music starting, then the level select after two seconds.
 */
public class LogoScene extends CCLayer {
	CCSprite background;

	public LogoScene() {
		CGSize winSize = CCDirector.sharedDirector().winSize();

		background = CCSprite.sprite("logo.png");

		// Laid out for 1024x768 like the other screens.
		background.setScaleX(winSize.width / 1024);
		background.setScaleY(winSize.height / 768);

		background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));

		addChild(background);

		if (DrivingStoryGameActivity.app.soundplay)
			SoundManager.sharedSoundResourceManager().bPlayMenuSound();

		// The method is named by string and found by reflection, so renaming nextScene means
		// changing this string too.
		schedule("nextScene", 2.0f);
	}

	public static CCScene scene() {
		CCScene s = CCScene.node();

		LogoScene layer = new LogoScene();
		s.addChild(layer);
		return s;
	}

	public void nextScene(float dt) {
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, ChooseLocationScene.scene()));
	}
}
