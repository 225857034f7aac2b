/*
 * Builds a cocos2d animation from numbered image files, loaded through the shared texture cache.
 * Each frame covers its whole texture, anchored at (0, 0). The name, delay and frame list are
 * kept, so animation() can build another animation from the same frames later.
 */
package it.cosmo.game.stickman.animation;

import java.util.ArrayList;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCAnimationHelper extends CCNode {

	private String _realName;
	private float _realDelay;
	private ArrayList<CCSpriteFrame> _frames;

	/*
	
	insert image : <name>n.png
	
	*/
	
	public CCAnimation animationWithFile(String name, int frames, float delay) {

		// The capacity is only a size hint; frames that come back null are skipped, so the list
		// can end up shorter.
		this._frames = new ArrayList<CCSpriteFrame>(frames);
		
		int i;
		
		String realFrameName;

		for ( i=1; i<=frames; i++ ) {
			// Frame numbers start at 1. For example, name "run" with 3 frames loads run1.png,
			// run2.png and run3.png.
			realFrameName = String.format("%s%d.png",name,i);

			CCTexture2D texture	= CCTextureCache.sharedTextureCache().addImage(realFrameName);

					// create a frame from the texture
					CGSize texSize = texture.getContentSize();
					CGRect texRect = CGRect.make(0, 0, texSize.width, texSize.height);

					CCSpriteFrame frame = CCSpriteFrame.frame(texture,
							texRect, CGPoint.make(0, 0));
	
					if ( frame == null)
						ccMacros.CCLOG(" === ", "CCAnimationHelper / animationWithFile / frame == null");
					else
						this._frames.add(frame);
			}
		
		// Stored only after the loop, so animation() reuses this name, delay and list.
		_realName = name;
		_realDelay = delay;
		
		return CCAnimation.animation(name, delay, this._frames);
	}

	/**
	 * Until animationWithFile has run, the name and frame list are still null.
	 */
	public CCAnimation animation() {
		return CCAnimation.animation(this._realName, this._realDelay, this._frames);
	}
	
	public CCAnimation animationWithFrame(String name, int frames, float delay) {
		return null;
	}
}
