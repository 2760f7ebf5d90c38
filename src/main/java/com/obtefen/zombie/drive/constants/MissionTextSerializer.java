/*
 * Builds a fixed display order for missions. The constructor appends 97 integers, each value from
 * 1 to 97 exactly once, in blocks. Read as one-based positions in MissionText.mission, each block
 * takes the next tier of every series that still has one. So the first block holds every first
 * tier, and the blocks shrink as series run out.
 */
package com.obtefen.zombie.drive.constants;

import java.util.ArrayList;

public class MissionTextSerializer {
	public ArrayList<Integer> missionShowText = null;

	public MissionTextSerializer() {
		missionShowText = new ArrayList<Integer>();
		// First block of 16 values. For example, 1 is mission[0], 300m without a weapon, and 4 is
		// mission[3], car repair 10 times.
		missionShowText.add(1);
		missionShowText.add(4);
		missionShowText.add(11);
		missionShowText.add(17);
		missionShowText.add(24);
		missionShowText.add(26);
		missionShowText.add(33);
		missionShowText.add(37);
		missionShowText.add(42);
		missionShowText.add(46);
		missionShowText.add(53);
		missionShowText.add(59);
		missionShowText.add(70);
		missionShowText.add(77);
		missionShowText.add(84);
		missionShowText.add(91);

		missionShowText.add(2);
		missionShowText.add(5);
		missionShowText.add(12);
		missionShowText.add(18);
		missionShowText.add(25);
		missionShowText.add(27);
		missionShowText.add(34);
		missionShowText.add(38);
		missionShowText.add(43);
		missionShowText.add(47);
		missionShowText.add(54);
		missionShowText.add(60);
		missionShowText.add(71);
		missionShowText.add(78);
		missionShowText.add(85);
		missionShowText.add(92);

		missionShowText.add(3);
		missionShowText.add(6);
		missionShowText.add(13);
		missionShowText.add(19);
		missionShowText.add(28);
		missionShowText.add(35);
		missionShowText.add(39);
		missionShowText.add(44);
		missionShowText.add(48);
		missionShowText.add(55);
		missionShowText.add(61);
		missionShowText.add(72);
		missionShowText.add(79);
		missionShowText.add(86);
		missionShowText.add(93);

		missionShowText.add(7);
		missionShowText.add(14);
		missionShowText.add(20);
		missionShowText.add(29);
		missionShowText.add(36);
		missionShowText.add(40);
		missionShowText.add(45);
		missionShowText.add(49);
		missionShowText.add(56);
		missionShowText.add(62);
		missionShowText.add(73);
		missionShowText.add(80);
		missionShowText.add(87);
		missionShowText.add(94);

		missionShowText.add(8);
		missionShowText.add(15);
		missionShowText.add(21);
		missionShowText.add(30);
		missionShowText.add(41);
		missionShowText.add(50);
		missionShowText.add(57);
		missionShowText.add(63);
		missionShowText.add(74);
		missionShowText.add(81);
		missionShowText.add(88);
		missionShowText.add(95);

		missionShowText.add(9);
		missionShowText.add(16);
		missionShowText.add(22);
		missionShowText.add(31);
		missionShowText.add(51);
		missionShowText.add(58);
		missionShowText.add(75);
		missionShowText.add(82);
		missionShowText.add(89);
		missionShowText.add(96);

		// These eight values are the final tiers of the longest series. For example, 10 is
		// mission[9], repair 500 times, and 97 is mission[96], fireball 1500.
		missionShowText.add(10);
		missionShowText.add(23);
		missionShowText.add(32);
		missionShowText.add(52);
		missionShowText.add(76);
		missionShowText.add(83);
		missionShowText.add(90);
		missionShowText.add(97);

		// The last three pairs cover the extra tiers stored in slots 63 to 68. For example, 64 is
		// mission[63], 35000m in total, and 68 is mission[67], 50000 kills.
		missionShowText.add(64);
		missionShowText.add(68);

		missionShowText.add(65);
		missionShowText.add(69);

		missionShowText.add(66);
		missionShowText.add(67);
	}
}
