/*
 * Special weapon that climbs at a fixed 30 units per second in a box 0.5 wide and 1 high; update
 * moves its centre and keeps the bounds centred on it.
 */
package com.obtefen.zombie.drive.Objects;

public class DeadBowMissile extends SpecialWeapon {

    public static float DEADBOW_WIDTH = 0.5f;
    public static float DEADBOW_HEIGHT = 1.0f;
	
	public int state;
    public final int FIRE = 1;
    public final int HIT = 2;
    float deadbowVelocity;

    public DeadBowMissile(float x, float y) {
            super(x, y, DEADBOW_WIDTH, DEADBOW_HEIGHT);
            deadbowVelocity=30.0f;
    }
    
    public void update(float deltaTime) {
    	// Forced back to 30 on each update, so velocity.y set elsewhere has no lasting effect.
    	this.velocity.y = this.deadbowVelocity;
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.x = position.x - bounds.width / 2;
        bounds.y = position.y - bounds.height / 2;
    	
    }
    
    /**
     * Rebuilds the bounds around the current centre with the given width and height.
     */
    private void mChangeSize( float X , float Y )
	{
		changeSize( X , Y );
	}
    
    
	
}
