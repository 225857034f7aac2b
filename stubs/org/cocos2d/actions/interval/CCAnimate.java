// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// Shows an animation's frames on a sprite, each for the animation's delay.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCAnimate extends CCAction {
	private CCAnimation animation;
	private float elapsed;

	public static CCAnimate action(CCAnimation animation) {
		CCAnimate animate = new CCAnimate();
		animate.animation = animation;
		return animate;
	}

	@Override
	public void step(CCNode target, float dt) {
		int frame = Math.min((int) (elapsed / animation.delay()), animation.frames().size() - 1);
		if (frame >= 0)
			((CCSprite) target).setDisplayFrame(animation.frames().get(frame));
		elapsed += dt;
	}

	@Override
	public boolean isDone() {
		return elapsed >= animation.delay() * animation.frames().size();
	}

	@Override
	public void restart() {
		elapsed = 0;
	}
}
