// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// No frames are drawn, so the fade hands its scene on at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTransition {
	public static CCScene transition(float duration, CCScene scene) {
		return scene;
	}
}
