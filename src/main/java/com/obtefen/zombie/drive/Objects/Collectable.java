/*
 * Object with only a centre position and bounding box.
 */
package com.obtefen.zombie.drive.Objects;

public class Collectable extends GameObject {

	public Collectable(float x, float y, float width, float height) {
		super(x, y, width, height);
		
	}

}
