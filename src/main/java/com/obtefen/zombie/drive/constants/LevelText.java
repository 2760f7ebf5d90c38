/*
 * Holds fifteen rank titles in one public array that the constructor fills. A caller reads a title
 * by its index, 0 to 14; any other index throws ArrayIndexOutOfBoundsException.
 */
package com.obtefen.zombie.drive.constants;

public class LevelText {
	public String[] levelTextString = new String[15];

	public LevelText() {
		levelTextString[0] = "Beginner";
		levelTextString[1] = "Learner";
		levelTextString[2] = "Rookie";
		levelTextString[3] = "Novice";
		levelTextString[4] = "Amateur";
		levelTextString[5] = "Graduate";
		levelTextString[6] = "Skilled";
		levelTextString[7] = "Experienced";
		levelTextString[8] = "Professional";
		levelTextString[9] = "Hot Shot";
		levelTextString[10] = "Expert";
		levelTextString[11] = "Wizard";
		levelTextString[12] = "Ninja";
		levelTextString[13] = "Super Star.";
		levelTextString[14] = "Barry ";
	}
}
