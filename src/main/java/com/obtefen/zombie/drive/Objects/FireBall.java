/*
 * Special weapon in a box 1.2 by 2.75 that climbs at a fixed 30 units per second, with bounds
 * recentred on the position after each move.
 */
package com.obtefen.zombie.drive.Objects;

public class FireBall extends SpecialWeapon {

    public static float FIREBALL_WIDTH = 1.2f;
    public static float FIREBALL_HEIGHT = 2.75f;
	
	public int state;
    public final int FIRE = 1;
    public final int HIT = 2;
    float fireballVelocity;

    public FireBall(float x, float y) {
            super(x, y, FIREBALL_WIDTH, FIREBALL_HEIGHT);
            fireballVelocity=30.0f;
    }
    
    public void update(float deltaTime) {
        // Reapplied on each frame, so the climb speed stays at 30 whatever velocity.y held before.
        this.velocity.y = this.fireballVelocity;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            bounds.x = position.x - bounds.width / 2;
            bounds.y = position.y - bounds.height / 2;

    }
	    
    private void mChangeSize( float X , float Y )
	{
		changeSize( X , Y );
	}
}
