package it.cosmo.game.stickman.scenes;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;

import it.cosmo.game.stickman.manager.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Level select: three buttons, one a level, that start the ride at that level.
 */
public class ChooseLocationScene extends CCLayer {
	CCSprite background;
	CCMenu button1, button2, button3;
	SoundManager sM;

	public ChooseLocationScene() {

		// The ride hides the banner, so the level select shows it again each time it is built.
		DrivingStoryGameActivity.g_Activity.showBanner();
		sM = SoundManager.sharedSoundResourceManager();

		CGSize winSize = CCDirector.sharedDirector().winSize();
		// Laid out for 1024x768 like the result screens.
		float scaleX = winSize.width / 1024;
		float scaleY = winSize.height / 768;

		background = CCSprite.sprite("locationbg.png");

		background.setScaleX(scaleX);
		background.setScaleY(scaleY);

		background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));

		addChild(background);

		// The buttons sit where the result screens put theirs: at 12% of the height, and one
		// sixth, one half and five sixths of the width.
		button1 = levelButton(1, scaleX, scaleY, winSize.width * 0.5f / 3, winSize.height * 1.2f / 10);
		button2 = levelButton(2, scaleX, scaleY, winSize.width / 2, winSize.height * 1.2f / 10);
		button3 = levelButton(3, scaleX, scaleY, winSize.width * 2.5f / 3, winSize.height * 1.2f / 10);
	}

	/**
	 * Image names and selector are built from the level, so each level needs its levelN-n.png and
	 * levelN-d.png files and a public buttonN_action method.
	 */
	private CCMenu levelButton(int level, float scaleX, float scaleY, float x, float y) {
		CCMenuItemImage buttonItem = CCMenuItemImage.item("level" + level + "-n.png",
				"level" + level + "-d.png", this, "button" + level + "_action");

		buttonItem.setScaleX(scaleX);
		buttonItem.setScaleY(scaleY);

		CCMenu button = CCMenu.menu(buttonItem);
		button.setPosition(CGPoint.ccp(x, y));

		addChild(button);
		return button;
	}

	public static CCScene scene() {
		CCScene s = CCScene.node();

		ChooseLocationScene layer = new ChooseLocationScene();
		s.addChild(layer);
		return s;
	}

	/**
	 * Found by name from the menu item's selector string, so these must stay public with one
	 * Object parameter.
	 */
	public void button1_action(Object sender) {
		startLevel(1);
	}

	public void button2_action(Object sender) {
		startLevel(2);
	}

	public void button3_action(Object sender) {
		startLevel(3);
	}

	/**
	 * The game has one location, 1, the one whose best scores the result screens save.
	 */
	private void startLevel(int level) {
		// The click only sounds when the player has sound on.
		if (DrivingStoryGameActivity.app.soundplay)
			sM.ePlayButtonClickSound();

		DrivingStoryGameActivity.app.location = 1;
		// Must be set before Game.scene() runs, since Game's constructor reads it for the time
		// limit.
		DrivingStoryGameActivity.app.location_level = level;
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, Game.scene()));
	}
}
