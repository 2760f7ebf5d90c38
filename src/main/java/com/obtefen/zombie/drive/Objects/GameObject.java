/*
 * Base of the game objects: position is the centre, and bounds is a box of the given size placed
 * around it.
 */
package com.obtefen.zombie.drive.Objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {

	public Vector2 position;
	public Rectangle bounds;

	public GameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		// The rectangle's corner is the centre minus half the size: a centre at x 5 with width 2
		// gives bounds.x 4.
		bounds = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);	          
		
	}
	
	/**
	 * Assigns a new Rectangle around the current centre, so any reference kept to the old bounds
	 * object no longer follows this object.
	 */
	public void changeSize(float width , float height)
	{
		float x = position.x;
		float y = position.y;
		bounds = new Rectangle(x - width / 2.0f, y - height / 2.0f, width, height);
	}
}
