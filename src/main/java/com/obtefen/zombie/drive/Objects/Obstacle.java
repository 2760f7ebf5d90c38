/*
 * Object on the road whose box size depends on argAssetType. Once it is hit it is thrown
 * diagonally upward, braking at 80 per second squared. Each update moves it by velocity and
 * recentres its bounds.
 */
package com.obtefen.zombie.drive.Objects;

public class Obstacle extends DynamicGameObject{

	public float theta;
	public static final float CAR_WIDTH = 2.8f;
	public static final float CAR_HEIGHT = 1.35f;
	public final int HITRIGHT = 1;
	public final int HITLEFT = 2;
	public final int OBSTICAL_BURST = 4;
	public final int OBSTICAL_REMOVE = 5;
	public int state;
	public int assetType;
	public boolean burst;
	public boolean passed;
	public boolean burstOnce=true;
	public boolean carState=true;
	public boolean dynamicChange;
	public boolean once=true;
	float move;
	public Obstacle(float x, float y, int argAssetType) {
		super(x,y,CAR_WIDTH, CAR_HEIGHT);
		// Types 0 to 11 each get their own size; any other type keeps 2.8 by 1.35.
		switch(argAssetType){
		case 0:
			mChangeSize(2.825f,1.225f);
			break;
		case 1:
			mChangeSize(2.55f,1.3f);
			break;
		case 2:
			mChangeSize(3f,1.325f);
			break;
		case 3:
			mChangeSize(2.925f,1.275f);
			
			break;
		case 4:
			mChangeSize(3.2f, 1.5f);
			break;
		case 5:
			mChangeSize(2.425f, 1.35f);
			break;
		case 6:
			mChangeSize(2.4f, 0.75f);
			break;
		case 7:
			mChangeSize(3.875f, 1.45f);
			break;
		case 8:
			mChangeSize(1, 1);
			break;
		case 9:
			mChangeSize(2.8f, 1.175f);
			break;
		case 10:
			mChangeSize(2.95f, 0.925f);
			break;
		case 11:
			mChangeSize(0.85f, 0.6f);
			break;
		}
		assetType = argAssetType;
		state = 0;
	}
	
	private void mChangeSize( float X , float Y)
	{
		changeSize( X , Y );
	}
	
	public void update(float deltaTime)
	{
		
			// dynamicChange makes this launch run only on the first update after the hit, so later
			// frames do not reset velocity.
			if(state == HITLEFT && !dynamicChange)
	        {
				// A hit from the left throws it right and up at 20 on each axis; braking at 80
				// stops that in 0.25 s.
				velocity.x = 20f;
				velocity.y = 20f;
				accel.x = -80f;
				accel.y = -80f;
				dynamicChange = true;
	        }
			
			if(state == HITRIGHT && !dynamicChange)
	        {
				velocity.x = -20f;
				velocity.y = 20f;
				accel.x = 80f;
				accel.y = -80f;
				dynamicChange = true;
	        }
			
			// Braking stops once either component reaches zero or crosses it. After that the last
			// velocity, possibly slightly past zero, is kept with no further braking.
			if(this.state == this.HITLEFT && velocity.y>0 && velocity.x>0)
			{
				velocity.add(accel.x * deltaTime, accel.y * deltaTime);
			}
			else if(this.state == this.HITRIGHT && velocity.y>0 && velocity.x<0)
			{
				velocity.add(accel.x * deltaTime, accel.y * deltaTime);	
			}
		
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.x = position.x - bounds.width / 2;
        bounds.y = position.y - bounds.height / 2;
	}
	
	
	public void hitCarFromLeft()
	{
		// Only a first hit sets the side. Any other state, such as 4 or 5, is overwritten by the
		// hit.
		if(this.state != this.HITRIGHT && this.state != this.HITLEFT)
		{
			this.state=this.HITLEFT;
		}
		
	}
	
	public void hitCarFromRight()
	{
		if(this.state != this.HITRIGHT && this.state != this.HITLEFT)
		{
			this.state=this.HITRIGHT;
		}
		
	}
	

}
