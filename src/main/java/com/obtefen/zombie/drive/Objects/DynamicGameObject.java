package com.obtefen.zombie.drive.Objects;

import com.badlogic.gdx.math.Vector2;

/**
 * A game object that moves: velocity and acceleration start at zero.
 */
public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;
	public final Vector2 accel;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
		accel = new Vector2();
	}
}
