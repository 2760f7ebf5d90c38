/*
 * Common base for special weapons. The static assetType is one value shared by every instance and
 * subclass.
 */
package com.obtefen.zombie.drive.Objects;

public class SpecialWeapon extends DynamicGameObject {

	public SpecialWeapon(float x, float y, float width, float height) {
		super(x, y, width, height);
		
	}
	public static int assetType;
}
