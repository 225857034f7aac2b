// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
	private CCAction action;

	public static CCRepeatForever action(CCAction action) {
		CCRepeatForever repeat = new CCRepeatForever();
		repeat.action = action;
		return repeat;
	}

	@Override
	public void step(CCNode target, float dt) {
		action.step(target, dt);
		if (action.isDone())
			action.restart();
	}
}
