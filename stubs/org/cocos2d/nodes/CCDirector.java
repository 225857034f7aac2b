// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// Runs one scene at a time: its main loop, on the main thread's Handler, steps the running
// scene every animation interval, and the engine's view hands it its touches.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector sharedDirector;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable mainLoop = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastTick) / 1000f;
			lastTick = now;
			if (runningScene != null)
				((CCNode) runningScene).tick(runningScene, dt);
			handler.postDelayed(this, interval);
		}
	};
	private View view;
	private CCScene runningScene;
	private long interval = 1000 / 60;
	private long lastTick;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null)
			sharedDirector = new CCDirector();
		return sharedDirector;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	public Activity getActivity() {
		return (Activity) view.getContext();
	}

	/** The view's size once it is laid out, else the display's. */
	public CGSize winSize() {
		if (view.getWidth() > 0)
			return CGSize.make(view.getWidth(), view.getHeight());
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** Nothing is drawn, so there is no frame rate to show. */
	public void setDisplayFPS(boolean show) {
	}

	/** The main loop's period in seconds. */
	public void setAnimationInterval(double seconds) {
		interval = (long) (seconds * 1000);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		onResume();
	}

	public void replaceScene(CCScene scene) {
		// Swaps at once with no exit call to the old scene, unlike the engine, which swaps on its
		// next frame.
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	/** Touches count y down from the view's top, the scene up from its bottom. */
	public CGPoint convertToGL(CGPoint point) {
		return CGPoint.ccp(point.x, winSize().height - point.y);
	}

	public void onPause() {
		handler.removeCallbacks(mainLoop);
	}

	public void onResume() {
		onPause();
		lastTick = SystemClock.uptimeMillis();
		handler.post(mainLoop);
	}

	public void end() {
		onPause();
		runningScene = null;
	}

	/** Hands a touch to the touch-enabled layers of the running scene, until one replaces it. */
	public boolean onTouchEvent(MotionEvent event) {
		CCScene scene = runningScene;
		ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
		collectTouchLayers(scene, layers);
		for (CCLayer layer : layers) {
			if (runningScene != scene)
				break;
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (event.getActionMasked() == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (event.getActionMasked() == MotionEvent.ACTION_UP)
				layer.ccTouchesEnded(event);
		}
		return true;
	}

	private static void collectTouchLayers(CCNode node, ArrayList<CCLayer> layers) {
		if (node == null)
			return;
		if (node instanceof CCLayer && ((CCLayer) node).isTouchEnabled())
			layers.add((CCLayer) node);
		for (CCNode child : node.getChildren())
			collectTouchLayers(child, layers);
	}
}
