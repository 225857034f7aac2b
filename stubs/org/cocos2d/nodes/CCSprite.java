// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
	private CCTexture2D texture;

	public static CCSprite sprite(String path) {
		CCSprite sprite = new CCSprite();
		sprite.setTexture(CCTextureCache.sharedTextureCache().addImage(path));
		return sprite;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
		contentSize = texture.getContentSize();
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		// Uses the whole texture, not the frame's rect as the engine does.
		setTexture(frame.getTexture());
	}
}
