/*
 * Background tile of 12 by 20 units that starts moving down at 100 units per second; update
 * advances only its position, by velocity times frame time.
 */
package com.obtefen.zombie.drive.Objects;

public class Background extends DynamicGameObject {
	
	public static int assetType;
	public static float Background_W = 12f, Background_H = 20f;

	public Background(float x, float y) {
		super(x, y, Background_W, Background_H);
		velocity.y = -100f;
	}
	
	public void update(float deltaTime) {
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
	}
}
