/*
 * Fixed object whose box size depends on assetType: type 0 keeps the default 12.75 by 2.975, types
 * 1 and 2 are smaller, and other values keep the default.
 */
package com.obtefen.zombie.drive.Objects;

public class Stands extends GameObject {

	public static final float STAND_WIDTH = 12.75f,STAND_HEIGHT=2.975f;
	public Stands(float x, float y, int assetType) {
		super(x, y, STAND_WIDTH, STAND_HEIGHT);
		this.assetType=assetType;
		
		switch(assetType){
		case 0:
			changeSize(12.75f,2.975f);
			break;
		case 1:
			changeSize(10.725f,1.65f);
			break;
		case 2:
			changeSize(7.0f,2.25f);
			break;	
		
		}
	}
	

	public int assetType;

}
