package com.obtefen.zombie.drive.utils;

import com.badlogic.gdx.math.Rectangle;

/**
 * Hit tests for touches and collisions. A point on a rectangle's edge counts as inside.
 */
public class OverlapTester {
	public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
		return r1.overlaps(r2);
	}

	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.contains(x, y);
	}
}
