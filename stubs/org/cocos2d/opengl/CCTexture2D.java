// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private static Bitmap.Config defaultConfig = Bitmap.Config.RGB_565;

	private final CGSize contentSize;

	public CCTexture2D(Bitmap image) {
		contentSize = CGSize.make(image.getWidth(), image.getHeight());
	}

	public static void setDefaultAlphaPixelFormat(Bitmap.Config config) {
		defaultConfig = config;
	}

	public static Bitmap.Config defaultAlphaPixelFormat() {
		return defaultConfig;
	}

	public CGSize getContentSize() {
		return contentSize;
	}
}
