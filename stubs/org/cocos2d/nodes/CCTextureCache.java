// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// Loads each image once from the activity's assets; a missing file throws.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static CCTextureCache sharedTextureCache;

	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		if (sharedTextureCache == null)
			sharedTextureCache = new CCTextureCache();
		return sharedTextureCache;
	}

	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures.get(path);
		if (texture == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = CCTexture2D.defaultAlphaPixelFormat();
			try {
				InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path);
				texture = new CCTexture2D(BitmapFactory.decodeStream(in, null, options));
				in.close();
			} catch (IOException e) {
				throw new RuntimeException("image not found: " + path, e);
			}
			textures.put(path, texture);
		}
		return texture;
	}
}
