/*
 * Holds eleven unlock names in a public array that the constructor fills by index, 0 to 10,
 * leaving no slot empty.
 */
package com.obtefen.zombie.drive.constants;

public class UnlockText {
	public String[] unlockText = new String[11];
	public UnlockText(){
		unlockText[0] = "Chain Crusher";
		unlockText[1] = "Alien Highway";
		unlockText[2] = "DeadBow Missile";
		unlockText[3] = "Shock Wave";
		unlockText[4] = "Zombie Zone";
		unlockText[5] = "longBow Missile";
		unlockText[6] = "Split Fire";
		unlockText[7] = "Ruined Highway";
		unlockText[8] = "FireBall";
		unlockText[9] = "Rocket Laucher";
		unlockText[10] = "Fleshy Highway";
	}
}
