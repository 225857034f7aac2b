// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// A node of the scene tree; the director calls its scheduled selectors and steps its actions.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
	// selector name to { interval, time since its last call }
	private final Map<String, float[]> scheduled = new LinkedHashMap<String, float[]>();
	private CCNode parent;
	private CGPoint position = CGPoint.ccp(0, 0);
	protected CGSize contentSize = CGSize.make(0, 0);
	private float scaleX = 1, scaleY = 1;
	private boolean visible = true;

	public void addChild(CCNode child) {
		children.add(child);
		child.parent = this;
	}

	public ArrayList<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void setPosition(CGPoint position) {
		this.position = position;
	}

	public CGPoint getPosition() {
		return position;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public CCAction runAction(CCAction action) {
		actions.add(action);
		return action;
	}

	/** Calls the public method selector(float dt) once a frame. */
	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls the public method selector(float dt) each time interval seconds have passed. */
	public void schedule(String selector, float interval) {
		scheduled.put(selector, new float[] { interval, 0 });
	}

	/** One frame of the running scene; stops as soon as a selector replaces that scene. */
	void tick(CCNode scene, float dt) {
		for (CCAction action : new ArrayList<CCAction>(actions)) {
			action.step(this, dt);
			if (action.isDone())
				actions.remove(action);
		}
		for (Map.Entry<String, float[]> entry : new ArrayList<Map.Entry<String, float[]>>(scheduled.entrySet())) {
			float[] timer = entry.getValue();
			timer[1] += dt;
			if (timer[1] >= timer[0]) {
				float elapsed = timer[1];
				timer[1] = 0;
				call(this, entry.getKey(), float.class, elapsed);
			}
			if (CCDirector.sharedDirector().getRunningScene() != scene)
				return;
		}
		for (CCNode child : new ArrayList<CCNode>(children))
			child.tick(scene, dt);
	}

	/** Calls target's public method name(argument), as the engine calls selectors by name. */
	protected static void call(Object target, String name, Class<?> type, Object argument) {
		try {
			target.getClass().getMethod(name, type).invoke(target, argument);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
