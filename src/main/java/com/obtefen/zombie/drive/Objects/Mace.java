/*
 * Tall object of 1.4 by 7.25 units whose update only recentres the bounds on position, which the
 * caller must move.
 */
package com.obtefen.zombie.drive.Objects;

public class Mace extends DynamicGameObject{
	public static float MACE_WIDTH = 1.4f;
	public static float MACE_HEIGHT = 7.25f;
	
	public int state;
    public final int FIRE = 1;
	public final int HOLD = 0;
	
	public Mace(float x, float y){
		super(x,y,MACE_WIDTH,MACE_HEIGHT);
		
		
	}
	
	public void update(float deltaTime) {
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
