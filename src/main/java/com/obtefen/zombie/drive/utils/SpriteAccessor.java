/*
 * Connects the tween engine to Sprite. getValues copies the current values of the chosen property
 * into returnValues and returns how many it wrote; setValues writes the tweened values back.
 */
package com.obtefen.zombie.drive.utils;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets tweens drive a Sprite: type 1 is the position (x, y), 3 the scale (x, y) and 5 the alpha.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int POSITION_XY = 1;
	public static final int SCALE_XY = 3;
	public static final int ALPHA = 5;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			return 2;
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			// Any other type tweens no values, and setValues leaves the sprite unchanged for it.
			return 0;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;
		case ALPHA:
			// Keeps the sprite's colour and replaces only its alpha.
			target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
			break;
		}
	}
}
