// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// A button: shows its selected image while pressed, and calls target.selector(this) when activated.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class CCMenuItemImage extends CCSprite {
	private CCTexture2D normalImage, selectedImage;
	private Object target;
	private String selector;

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		item.normalImage = CCTextureCache.sharedTextureCache().addImage(normal);
		item.selectedImage = CCTextureCache.sharedTextureCache().addImage(selected);
		item.setTexture(item.normalImage);
		item.target = target;
		item.selector = selector;
		return item;
	}

	public void selected() {
		setTexture(selectedImage);
	}

	public void unselected() {
		setTexture(normalImage);
	}

	public void activate() {
		call(target, selector, Object.class, this);
	}
}
