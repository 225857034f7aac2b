// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	private CCTexture2D texture;
	private CGRect rect;
	private CGPoint offset;

	public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
		CCSpriteFrame frame = new CCSpriteFrame();
		frame.texture = texture;
		frame.rect = rect;
		frame.offset = offset;
		return frame;
	}

	public CCTexture2D getTexture() {
		return texture;
	}
}
