// Stand-in for the cocos2d-android engine (see README): only what the game calls, nothing drawn.
// A touch layer of buttons: a touch that begins and ends on the same button activates it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
	private CCMenuItemImage selectedItem;

	public static CCMenu menu(CCMenuItemImage... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemImage item : items)
			menu.addChild(item);
		menu.setIsTouchEnabled(true);
		return menu;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		selectedItem = itemAt(event);
		if (selectedItem != null)
			selectedItem.selected();
		return selectedItem != null;
	}

	/**
	 * A move does not change the pressed button in this stub, unlike cocos2d-android's CCMenu,
	 * which reselects the item under the finger on each move.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		CCMenuItemImage item = selectedItem;
		selectedItem = null;
		if (item == null)
			return false;
		item.unselected();
		if (itemAt(event) == item)
			item.activate();
		return true;
	}

	private CCMenuItemImage itemAt(MotionEvent event) {
		CGPoint touch = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		for (CCNode child : getChildren()) {
			if (!(child instanceof CCMenuItemImage) || !child.getVisible())
				continue;
			float x = 0, y = 0;
			for (CCNode node = child; node != null; node = node.getParent()) {
				x += node.getPosition().x;
				y += node.getPosition().y;
			}
			if (Math.abs(touch.x - x) <= child.getContentSize().width * child.getScaleX() / 2
					&& Math.abs(touch.y - y) <= child.getContentSize().height * child.getScaleY() / 2)
				return (CCMenuItemImage) child;
		}
		return null;
	}
}
