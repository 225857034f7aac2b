// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
	private String name;
	private float delay;
	private ArrayList<CCSpriteFrame> frames;

	public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
		CCAnimation animation = new CCAnimation();
		animation.name = name;
		animation.delay = delay;
		animation.frames = new ArrayList<CCSpriteFrame>(frames);
		return animation;
	}

	public float delay() {
		return delay;
	}

	public ArrayList<CCSpriteFrame> frames() {
		return frames;
	}
}
