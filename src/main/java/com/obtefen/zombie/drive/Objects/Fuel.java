/*
 * Object with only a centre position and bounding box.
 */
package com.obtefen.zombie.drive.Objects;

public class Fuel extends GameObject {

	public Fuel(float x, float y, float width, float height) {
		super(x, y, width, height);
	
	}

}
