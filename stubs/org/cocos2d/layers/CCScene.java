// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
	public static CCScene node() {
		return new CCScene();
	}
}
