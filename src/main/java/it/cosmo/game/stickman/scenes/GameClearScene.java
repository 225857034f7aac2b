/*
 * Shows the level-complete screen: it turns the three stage times into bonuses, adds them to the
 * race score, and puts times, bonuses and total on a background scaled to the screen. The
 * constructor does all the work. It reads and writes shared state on DrivingStoryGameActivity.app,
 * computes the total, then compares it with the stored best score for the current location_level,
 * saving it when location is 1. Three menu buttons go to location select, toggle sound, or advance
 * location_level and start Game. The stage times and bonuses are left in app after the screen is
 * built.
 */
package it.cosmo.game.stickman.scenes;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;

import it.cosmo.game.stickman.manager.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameClearScene extends CCLayer {
	CCSprite background;
	CCMenu button1, button2, button3, button4;
	CCMenu m_carmera;
	SoundManager sM;
	CCSprite Sound;
	CCLabel m_firsttime, m_firstbonus;
	CCLabel m_secondtime, m_secondbonus;
	CCLabel m_thirdtime, m_thirdbonus;
	CCLabel m_score;

	public GameClearScene() {

		DrivingStoryGameActivity.g_Activity.hideBanner();
		sM = SoundManager.sharedSoundResourceManager();

		CGSize winSize = CCDirector.sharedDirector().winSize();
		// Layout is designed for a 1024x768 reference screen and each axis is scaled separately.
		// On 1280x720, scaleX=1.25 and scaleY=0.9375, so images stretch rather than keep their
		// aspect ratio.
		float scaleX = winSize.width / 1024;
		float scaleY = winSize.height / 768;
		// Label font sizes below are multiplied by this factor, so text scales with screen width
		// only.
		float rscaleX = 2.1333334f * scaleX;

		background = CCSprite.sprite("gameclear.png");

		background.setScaleX(scaleX);
		background.setScaleY(scaleY);

		background.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));

		addChild(background);

		// The last argument is the name of the public method on this layer that runs on tap, so
		// renaming button1_action without changing this string breaks the button.
		CCMenuItemImage buttonItem1 = CCMenuItemImage.item("levelselect-n.png",
				"levelselect-d.png", this, "button1_action");

		buttonItem1.setScaleX(scaleX);
		buttonItem1.setScaleY(scaleY);

		button1 = CCMenu.menu(buttonItem1);
		
		// The three buttons share a baseline at 12% of the height and sit at 1/6, 1/2 and 5/6 of
		// the width.
		button1.setPosition(CGPoint.ccp(winSize.width * 0.5f / 3, winSize.height * 1.2f / 10));

		addChild(button1);

		CCMenuItemImage buttonItem2 = CCMenuItemImage.item("nosound-n.png",
				"nosound-d.png", this, "button2_action");

		buttonItem2.setScaleX(scaleX);
		buttonItem2.setScaleY(scaleY);

		button2 = CCMenu.menu(buttonItem2);
		button2.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height * 1.2f / 10));

		addChild(button2);

		// Sound ON/OFF
		Sound = CCSprite.sprite("sound.png");

		Sound.setScaleX(scaleX * 1.1f);
		Sound.setScaleY(scaleY);

		// Placed exactly on the sound button and added after it, so it draws on top. Its
		// visibility follows soundplay, set here and flipped again by button2_action.
		Sound.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height * 1.2f / 10));
		addChild(Sound);
		if (!DrivingStoryGameActivity.app.soundplay)
			Sound.setVisible(false);

		CCMenuItemImage buttonItem3 = CCMenuItemImage.item("next-n.png",
				"next-d.png", this, "button3_action");

		buttonItem3.setScaleX(scaleX);
		buttonItem3.setScaleY(scaleY);

		button3 = CCMenu.menu(buttonItem3);
		button3.setPosition(CGPoint.ccp(winSize.width * 2.5f / 3, winSize.height * 1.2f / 10));

		addChild(button3);

		// The total starts from the race score, and each stage bonus is added below.
		int total_score = DrivingStoryGameActivity.app.score;
		// Bonus is (100 - time) / 5 with integer division, and 0 for times over 100. For example,
		// a time of 37 gives 63 / 5 = 12, and a time of 100 gives 0.
		if (DrivingStoryGameActivity.app.m_first_time > 100)
			DrivingStoryGameActivity.app.m_first_bonus = 0;
		else {
			DrivingStoryGameActivity.app.m_first_bonus = (100 - DrivingStoryGameActivity.app.m_first_time) / 5;
			// A time of 0 would otherwise earn the full 20, so it is forced to no bonus.
			if (DrivingStoryGameActivity.app.m_first_time == 0)
				DrivingStoryGameActivity.app.m_first_bonus = 0;
		}

		if (DrivingStoryGameActivity.app.m_second_time > 100)
			DrivingStoryGameActivity.app.m_second_bonus = 0;
		else {
			DrivingStoryGameActivity.app.m_second_bonus = (100 - DrivingStoryGameActivity.app.m_second_time) / 5;
			if (DrivingStoryGameActivity.app.m_second_time == 0)
				DrivingStoryGameActivity.app.m_second_bonus = 0;
		}

		if (DrivingStoryGameActivity.app.m_third_time > 100)
			DrivingStoryGameActivity.app.m_third_bonus = 0;
		else {
			DrivingStoryGameActivity.app.m_third_bonus = (100 - DrivingStoryGameActivity.app.m_third_time) / 5;
			if (DrivingStoryGameActivity.app.m_third_time == 0)
				DrivingStoryGameActivity.app.m_third_bonus = 0;
		}
		// For example, a score of 500 with times 40, 120 and 0 gives bonuses 12, 0 and 0, so the
		// total is 512.
		total_score += DrivingStoryGameActivity.app.m_first_bonus + DrivingStoryGameActivity.app.m_second_bonus
				+ DrivingStoryGameActivity.app.m_third_bonus;

		m_firsttime = CCLabel.makeLabel(String.format("%d", DrivingStoryGameActivity.app.m_first_time),
				CGSize.make(60, 60), CCLabel.TextAlignment.CENTER,"Imagica.ttf", 12 * rscaleX);

		m_firsttime.setPosition(CGPoint.ccp(winSize.width * 0.78f, winSize.height * 0.56f));

		m_firstbonus = CCLabel.makeLabel(String.format("%d", DrivingStoryGameActivity.app.m_first_bonus),
				CGSize.make(60, 60), CCLabel.TextAlignment.CENTER,"Imagica.ttf", 12 * rscaleX);

		m_firstbonus.setPosition(CGPoint.ccp(winSize.width * 0.89f, winSize.height * 0.56f));

		m_secondtime = CCLabel.makeLabel(String.format("%d", DrivingStoryGameActivity.app.m_second_time),
				CGSize.make(60, 60), CCLabel.TextAlignment.CENTER,"Imagica.ttf", 12 * rscaleX);

		m_secondtime.setPosition(CGPoint.ccp(winSize.width * 0.78f, winSize.height * 0.48f));

		m_secondbonus = CCLabel.makeLabel(String.format("%d", DrivingStoryGameActivity.app.m_second_bonus),
				CGSize.make(60, 60), CCLabel.TextAlignment.CENTER,"Imagica.ttf", 12 * rscaleX);

		m_secondbonus.setPosition(CGPoint.ccp(winSize.width * 0.89f, winSize.height * 0.48f));

		m_thirdtime = CCLabel.makeLabel(String.format("%d", DrivingStoryGameActivity.app.m_third_time),
				CGSize.make(60, 60), CCLabel.TextAlignment.CENTER,"Imagica.ttf", 12 * rscaleX);

		m_thirdtime.setPosition(CGPoint.ccp(winSize.width * 0.78f, winSize.height * 0.4f));

		m_thirdbonus = CCLabel.makeLabel(String.format("%d", DrivingStoryGameActivity.app.m_third_bonus),
				CGSize.make(60, 60), CCLabel.TextAlignment.CENTER,"Imagica.ttf", 12 * rscaleX);

		m_thirdbonus.setPosition(CGPoint.ccp(winSize.width * 0.89f, winSize.height * 0.4f));

		// The total uses a larger font (16 against 12 for the stage rows) and is drawn in red.
		m_score = CCLabel.makeLabel(String.format("%d", total_score), CGSize.make(60, 60),
				CCLabel.TextAlignment.CENTER,"Imagica.ttf", 16 * rscaleX);

		m_score.setPosition(CGPoint.ccp(winSize.width * 0.68f, winSize.height * 0.225f));

		m_score.setColor(ccColor3B.ccRED);

		addChild(m_firsttime);
		addChild(m_firstbonus);
		addChild(m_secondtime);
		addChild(m_secondbonus);
		addChild(m_thirdtime);
		addChild(m_thirdbonus);
		addChild(m_score);

		// Loads the stored score under the key for the current location_level, the same key
		// saveScore uses below. If location_level is outside 1 to 3, nothing is loaded and level
		// is left unchanged.
		if (DrivingStoryGameActivity.app.location_level == 1) {
			DrivingStoryGameActivity.app.level = 1;
			DrivingStoryGameActivity.app.loadScore("score1");
		}
		if (DrivingStoryGameActivity.app.location_level == 2) {
			DrivingStoryGameActivity.app.level = 2;
			DrivingStoryGameActivity.app.loadScore("score2");
		}
		if (DrivingStoryGameActivity.app.location_level == 3) {
			DrivingStoryGameActivity.app.level = 3;
			DrivingStoryGameActivity.app.loadScore("score3");
		}

		// The total is submitted on every clear, whether or not it beats the stored best.
		DrivingStoryGameActivity.app.submitScore(total_score);		
		// Only a strictly higher total replaces m_real_score, so an equal score is neither stored
		// nor saved.
		if (DrivingStoryGameActivity.app.m_real_score < total_score) {	
			DrivingStoryGameActivity.app.m_real_score = total_score;
			// The new best is written to storage only for location 1. For other locations
			// m_real_score is changed in memory only.
			if (DrivingStoryGameActivity.app.location == 1) {
				if (DrivingStoryGameActivity.app.location_level == 1)
					DrivingStoryGameActivity.app.saveScore("score1");
				if (DrivingStoryGameActivity.app.location_level == 2)
					DrivingStoryGameActivity.app.saveScore("score2");
				if (DrivingStoryGameActivity.app.location_level == 3)
					DrivingStoryGameActivity.app.saveScore("score3");
			}
		}	
		
	}

	/**
	 * Wraps a new layer in a CCScene so it can be passed to replaceScene. The constructor
	 * recomputes the scores and calls submitScore again each time this runs.
	 */
	public static CCScene scene() {
		CCScene s = CCScene.node();

		GameClearScene layer = new GameClearScene();
		s.addChild(layer);
		return s;
	}

	public void button1_action(Object sender) {
		if (DrivingStoryGameActivity.app.soundplay)
			sM.ePlayButtonClickSound();
		// change to the location select scene
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, ChooseLocationScene.scene()));
	}

	/**
	 * The click sound follows the state before the toggle, so switching sound off clicks and
	 * switching it on is silent. The menu music and the overlay sprite are switched together with
	 * the flag.
	 */
	public void button2_action(Object sender) {
		if (DrivingStoryGameActivity.app.soundplay)
			sM.ePlayButtonClickSound();

		if (DrivingStoryGameActivity.app.soundplay) {
			DrivingStoryGameActivity.app.soundplay = false;
			sM.bStopMenuSound();
			Sound.setVisible(false);
		} else {

			DrivingStoryGameActivity.app.soundplay = true;
			sM.bPlayMenuSound();
			Sound.setVisible(true);
		}

	}

	public void button3_action(Object sender) {
		if (DrivingStoryGameActivity.app.soundplay)
			sM.ePlayButtonClickSound();

		// The level is capped at 3, so pressing Next on level 3 replays level 3.
		if (DrivingStoryGameActivity.app.location_level < 3)
			DrivingStoryGameActivity.app.location_level++;
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, Game.scene()));
	}

	public void button4_action(Object sender) {
	}

	public void carmera_action(Object sender) {
	}

}
