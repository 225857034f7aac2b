// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// A text node: keeps its text and colour, and loads its font from the asset of that name.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	public enum TextAlignment {
		LEFT, CENTER, RIGHT
	}

	private String text;
	private Typeface typeface;
	private float fontSize;
	private ccColor3B color;

	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment,
			String fontName, float fontSize) {
		// Alignment is ignored here, unlike the engine, which aligns text by it.
		CCLabel label = new CCLabel();
		label.text = text;
		label.contentSize = dimensions;
		label.typeface = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontName);
		label.fontSize = fontSize;
		return label;
	}

	public String getString() {
		return text;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
