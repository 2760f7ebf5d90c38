/*
 * Object of 3.525 by 3.075 units whose update only recentres the bounds on position; moving it is
 * left to the caller.
 */
package com.obtefen.zombie.drive.Objects;

public class Waves extends DynamicGameObject{
	public static float WAVE_WIDTH = 3.525f;
	public static float WAVE_HEIGHT = 3.075f;
	
	public int state;
    public final int FIRE = 1;
	public final int HOLD = 0;
	
	public Waves(float x, float y){
		super(x,y,WAVE_WIDTH,WAVE_HEIGHT);
		
		
	}
	
	public void update(float deltaTime) {
		 bounds.x = position.x - bounds.width / 2;
	     bounds.y = position.y - bounds.height / 2;
	}
}
