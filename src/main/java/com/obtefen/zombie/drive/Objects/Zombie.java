/*
 * Enemy that walks down the screen. Its type sets the box size and downward speed, and each update
 * moves it by velocity and recentres its bounds. STATE starts as ZOMBIERUN.
 */
package com.obtefen.zombie.drive.Objects;

public class Zombie extends DynamicGameObject {

	
	public static final float ZOMBIE_HEIGHT = 2.525f;
	public static final float ZOMBIE_WIDTH = 1.450f;
	public int ZOMBIERUN = 0;
	public int ZOMBIECRUSH = 1;
	public int ZOMBIEBLASTED = 2;
	
	public int STATE;
	public int assetType;
	
	public Zombie(float x, float y, int argAssetType) {
		super(x, y, ZOMBIE_WIDTH, ZOMBIE_HEIGHT);
		// Type 0 is short and slow at 1 unit per second; types 1 and 2 are square and move at 2
		// and 2.2. Other types keep the default box and set no velocity here.
		switch(argAssetType){
		case 0:
			mChangeSize( 1.225f,0.8f);
			velocity.y = -1f;
			break;
		case 1:
			mChangeSize( 1.225f,1.225f);
			velocity.y = -2f;
			break;
		case 2:
			mChangeSize( 1.225f,1.225f);
			velocity.y = -2.2f;
			break;
		
		}
		assetType = argAssetType;
		STATE = ZOMBIERUN;
	}
	
	private void mChangeSize( float X , float Y)
	{
		changeSize( X , Y );
	}
	
	public void update(float deltaTime)
	{
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;
	}
}
