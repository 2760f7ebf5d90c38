/*
 * Builds the table of mission descriptions in a 97-slot array that the constructor fills
 * completely, slots 0 to 96. Missions come in series with rising targets, such as distance, weapon
 * uses or kills. Each series mostly takes a run of adjacent slots. A few later tiers sit in spare
 * slots after the main runs, so slot order is not always series order.
 */
package com.obtefen.zombie.drive.constants;

public class MissionText {
	/**
	 * Every slot from 0 to 96 is assigned below, so no entry stays null. A mission in a new slot
	 * needs this size raised to cover it.
	 */
	public String[] mission = new String[97];

	public MissionText() {
		// Slots 0 to 2 are the first series: distance in one run without firing a weapon, at 300,
		// 500 and 750 metres.
		mission[0] = "Drive 300m without using weapon";
		mission[1] = "Drive 500m without using weapon";
		mission[2] = "Drive 750m without using weapon";

		mission[3] = "Use car repair 10 times";
		mission[4] = "Use car repair 50 times";
		mission[5] = "Use car repair 100 times";
		mission[6] = "Use car repair 200 times";
		mission[7] = "Use car repair 300 times";
		mission[8] = "Use car repair 400 times";
		mission[9] = "Use car repair 500 times";
		mission[10] = "Burn 10 obstacles in one run";
		mission[11] = "Burn 50 obstacles in one run";
		mission[12] = "Burn 75 obstacles in one run";
		mission[13] = "Burn 100 obstacles in one run";
		mission[14] = "Burn 150 obstacles in one run";
		mission[15] = "Burn 200 obstacles in one run";
		mission[16] = "Burn total 100 obstacles";
		mission[17] = "Burn total 250 obstacles";
		mission[18] = "Burn total 500 obstacles";
		mission[19] = "Burn total 750 obstacles";
		mission[20] = "Burn total 1000 obstacles";
		mission[21] = "Burn total 1500 obstacles";
		mission[22] = "Burn total 2000 obstacles";
		//Drive without damage 500/1000m
		mission[23] = "Drive 500m without damage";
		mission[24] = "Drive 1000m without damage";
		// Total distance runs through slots 25 to 31 and continues at 63 to 66 just below, so the
		// target goes from 25000m at slot 31 to 35000m at slot 63.
		mission[25] = "Drive 1000m in total";
		mission[26] = "Drive 2500m in total";
		mission[27] = "Drive 5000m in total";
		mission[28] = "Drive 10000m in total";
		mission[29] = "Drive 15000m in total";
		mission[30] = "Drive 20000m in total";
		mission[31] = "Drive 25000m in total";
		// These are written out of slot order, which does not matter because each statement writes
		// only its own slot.
		mission[63] = "Drive 35000m in total";
		mission[64] = "Drive 50000m in total";
		mission[65] = "Drive 70000m in total";
		mission[66] = "Drive 100000m in total";
		mission[32] = "Drive 500m in one run";
		mission[33] = "Drive 1000m in one run";
		mission[34] = "Drive 2500m in one run";
		mission[35] = "Drive 5000m in one run";
		//Stay 5/15/30/45/1hr in game
		mission[36] = "play for 5 minutes";
		mission[37] = "play for 15 minutes";
		mission[38] = "play for 30 minutes";
		mission[39] = "play for 45 minutes";
		mission[40] = "play for 60 minutes";
		//Run over 50/100/150/250 zombies in total
		mission[41] = "Run over 50 zombies";
		mission[42] = "Run over 100 zombies";
		mission[43] = "Run over 150 zombies";
		mission[44] = "Run over 250 zombies";
		mission[45] = "Kill 1000 zombies total";
		mission[46] = "Kill 2500 zombies total";
		mission[47] = "Kill 5000 zombies total";
		mission[48] = "Kill 10000 zombies total";
		mission[49] = "Kill 15000 zombies total";
		mission[50] = "Kill 20000 zombies total";
		mission[51] = "Kill 25000 zombies total";
		// Slots 67 and 68 continue the total kill series that stops at slot 51, with 50000 and
		// 100000.
		mission[67] = "Kill 50000 zombies total";
		mission[68] = "Kill 100000 zombies total";
		// Slots 52 to 57 form a separate kill series with smaller targets than the totals above.
		mission[52] = "kill 100 zombies";
		mission[53] = "kill 150 zombies";
		mission[54] = "kill 250 zombies";
		mission[55] = "kill 400 zombies";
		mission[56] = "kill 500 zombies";
		mission[57] = "kill 750 zombies";
		mission[58] = "Get a score of  5000";
		mission[59] = "Get a score of 10000";
		mission[60] = "Get a score of 25000";
		mission[61] = "Get a score of 75000";
		mission[62] = "Get a score of 100000";
		// From slot 69 on, each weapon series takes seven adjacent slots: laser 69 to 75, missile
		// 76 to 82, longbow kills 83 to 89 and fireball kills 90 to 96.
		mission[69] = "Use Laser 10 times";
		mission[70] = "Use Laser 50 times";
		mission[71] = "Use Laser 100 times";
		mission[72] = "Use Laser 200 times";
		mission[73] = "Use Laser 300 times";
		mission[74] = "Use Laser 500 times";
		mission[75] = "Use Laser 750 times";
		mission[76] = "Use Deadbow Missile 10 times";
		mission[77] = "Use Deadbow Missile 50 times";
		mission[78] = "Use Deadbow Missile 100 times";
		mission[79] = "Use Deadbow Missile 150 times";
		mission[80] = "Use Deadbow Missile 250 times";
		mission[81] = "Use Deadbow Missile 350 times";
		mission[82] = "Use Deadbow Missile 500 times";
		mission[83] = "Kill 10 zombies using Longbow";
		mission[84] = "Kill 50 zombies using Longbow";
		mission[85] = "Kill 100 zombies using Longbow";
		mission[86] = "Kill 150 zombies using Longbow";
		mission[87] = "Kill 200 zombies using Longbow";
		mission[88] = "Kill 250 zombies using Longbow";
		mission[89] = "Kill 500 zombies using Longbow";
		
		mission[90] = "Fry 50 zombies using Fireball";
		mission[91] = "Fry 100 zombies using Fireball";
		mission[92] = "Fry 250 zombies using Fireball";
		mission[93] = "Fry 500 zombies using Fireball";
		mission[94] = "Fry 750 zombies using Fireball";
		mission[95] = "Fry 1000 zombies using Fireball";
		mission[96] = "Fry 1500 zombies using Fireball";
	}
}
