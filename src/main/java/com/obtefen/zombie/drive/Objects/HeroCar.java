/*
 * Player car. The static assetType, which must be set before construction, chooses the box size
 * and defaultCount. Each update picks one acceleration case in turn: out of fuel it brakes and
 * ends the game once speed drops below zero; with nitro it accelerates up to 19; otherwise it
 * accelerates up to 11 unless it is hit or blasted. It then moves unless blasted, recentres the
 * bounds and clamps x into the road. The hit methods latch a hit state and restart stateTime.
 */
package com.obtefen.zombie.drive.Objects;

import com.obtefen.zombie.drive.Screen.GameScreen;

public class HeroCar extends DynamicGameObject{

	public static final int HEROCAR_STATE_USE_DEFAULT = 0;
	public static final int HEROCAR_STATE_USE_SPECIAL = 1;
	public int state;
	public float stateTime;
	public final int HEROCAR_STATE_RUN  		= 0;
	/**
	 * Shares the value 1 with NOS_ON, but the two are compared against different fields (state and
	 * nitro_state).
	 */
	public final int HEROCAR_FUEL_OVER  		= 1;
	public final int HEROCAR_STATE_HITLEFT  	= 3;
	public final int HEROCAR_STATE_HITRIGHT  	= 2;
	public final int NOS_ON  					= 1;
	public final int NOS_HOLD  					= 0;
	public final float HEROCAR_MOVE_VELOCITY_X 	= 2f;
	public static float HEROCAR_WIDTH = 1.90f, HEROCAR_HEIGHT = 3.725f;
	public int HEROCAR_NOS_VELOCITY;
	public int herocarRunVelocity;
	public int nitro_state;
	public int spCount;
	public boolean heroCarBlast;
	public int weapon_state;
	public static int assetType;
	public int defaultCount;

	public HeroCar(float x, float y) {
		super(x, y, HEROCAR_WIDTH, HEROCAR_HEIGHT);

		// An assetType outside 0 to 4 keeps the 1.90 by 3.725 box and leaves defaultCount at 0.
		switch(assetType){
		case 0:
			mChangeSize(1.775f, 3.6f);
			defaultCount=10;
			break;
		case 1:
			mChangeSize(2.20f, 4.175f);
			defaultCount=20;
			break;
		case 2:
			mChangeSize(2.05f, 4.5f);
			defaultCount=20;
			break;
		case 3:
			mChangeSize(1.9f, 4.25f);
			defaultCount=30;
			break;
		case 4:
			mChangeSize(1.85f, 5.225f);
			defaultCount=20;
			break;
		}
		state = HEROCAR_STATE_RUN;
		stateTime=0f;
		this.velocity.y = 0f;
		HEROCAR_NOS_VELOCITY = 19;
		// At 6 units per second squared, the car goes from rest to the run speed of 11 in about
		// 1.83 s.
		this.accel.set(0, 6f);
		herocarRunVelocity = 11;
		spCount = 15;
		heroCarBlast = false;
		weapon_state = HEROCAR_STATE_USE_DEFAULT;
	}


	public void update(float deltaTime , float accelX)
	{
		// Out of fuel: slow down at 2 per second squared until speed goes below zero, then set the
		// game over state.
		if(this.state ==  HEROCAR_FUEL_OVER)
		{
			// Overwrites the forward acceleration with braking; from speed 11 the car takes 5.5 s
			// to drop below zero and trigger game over.
			this.accel.set(0, -2f);
			velocity.add(accel.x * deltaTime, accel.y * deltaTime);
			if(velocity.y < 0.0f)
			{
				// game over
				GameScreen.state = GameScreen.GAME_OVER;
			}
			
		}
		else if(this.nitro_state ==  NOS_ON && this.velocity.y < this.HEROCAR_NOS_VELOCITY && this.state != this.HEROCAR_FUEL_OVER)
		{
			// The speed limit is checked before adding, so speed can pass 19 by up to one frame's
			// worth of acceleration.
			velocity.add(accel.x * deltaTime, accel.y * deltaTime);
			
		}
		
		else if(this.velocity.y < this.herocarRunVelocity && this.state != this.HEROCAR_STATE_HITLEFT && this.state != this.HEROCAR_STATE_HITRIGHT && !heroCarBlast && this.state != this.HEROCAR_FUEL_OVER)
		{
			velocity.add(accel.x * deltaTime, accel.y * deltaTime);
			
		}
	
		// A blasted car keeps its position, but its bounds are still recentred below.
		if(heroCarBlast==false)
		{
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		}
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;

		// Perform some bounds checking.
		if (position.x < HEROCAR_WIDTH / 2 + 1.7f) {
			position.x = HEROCAR_WIDTH / 2 + 1.7f;
		}
		if (position.x > 10.2f - HEROCAR_WIDTH / 2) {
			position.x = 10.2f - HEROCAR_WIDTH / 2;
		}
		this.stateTime+=deltaTime;
	}

	public void hitCarFromLeft()
	{
		// A car that is already hit in either direction keeps that side and its running stateTime;
		// any other state, including fuel-over, is replaced.
		if(this.state != this.HEROCAR_STATE_HITRIGHT && this.state != this.HEROCAR_STATE_HITLEFT)
		{
			this.state=this.HEROCAR_STATE_HITLEFT;
			this.stateTime=0;
		}
		
	}
	
	public void hitCarFromRight()
	{
		if(this.state != this.HEROCAR_STATE_HITRIGHT && this.state != this.HEROCAR_STATE_HITLEFT)
		{
			this.state=this.HEROCAR_STATE_HITRIGHT;
			this.stateTime=0;
		}
		
	}
	
	private void mChangeSize( float X , float Y )
	{
		changeSize( X , Y );
	}
}
