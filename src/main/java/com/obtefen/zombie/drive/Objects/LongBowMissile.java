/*
 * Special weapon in a box 1.2 by 2.75 that climbs at a fixed 30 units per second, with its bounds
 * recentred after each move.
 */
package com.obtefen.zombie.drive.Objects;

public class LongBowMissile extends SpecialWeapon {

    public static float LONGBOW_WIDTH = 1.2f;
    public static float LONGBOW_HEIGHT = 2.75f;
	
	public int state;
    public final int FIRE = 1;
    public final int HIT = 2;
    float longbowVelocity;

    public LongBowMissile(float x, float y) {
            super(x, y, LONGBOW_WIDTH, LONGBOW_HEIGHT);
            longbowVelocity=30.0f;
    }
    

    public void update(float deltaTime) {

        
        // Reset on every frame, so outside changes to velocity.y do not last.
        this.velocity.y = this.longbowVelocity;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            bounds.x = position.x - bounds.width / 2;
            bounds.y = position.y - bounds.height / 2;

    }
    

    /**
     * Rebuilds the bounds around the current centre with the given size.
     */
    private void mChangeSize( float X , float Y )
	{
		changeSize( X , Y );
	}
}
