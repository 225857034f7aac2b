// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// An action that the director steps each frame on the node that runs it.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	public abstract void step(CCNode target, float dt);

	public boolean isDone() {
		return false;
	}

	public void restart() {
	}
}
