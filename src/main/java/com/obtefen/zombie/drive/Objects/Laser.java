package com.obtefen.zombie.drive.Objects;

/**
 * Object in a box 2 by 4.25 whose update only recentres the bounds on position; it does not move
 * itself by velocity.
 */
public class Laser extends DynamicGameObject{
	public static float LASER_WIDTH = 2.0f;
	public static float LASER_HEIGHT = 4.25f;
	
	public int state;
    public final int FIRE = 1;
	public final int HOLD = 0;
	
	public Laser(float x, float y){
		super(x,y,LASER_WIDTH,LASER_HEIGHT);
		
		
	}
	
	public void update(float deltaTime) {
		 bounds.x = position.x - bounds.width / 2;
	     bounds.y = position.y - bounds.height / 2;
	}

}
