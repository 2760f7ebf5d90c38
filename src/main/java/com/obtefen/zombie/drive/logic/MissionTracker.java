/*
 * Awards tiered missions by comparing gameplay counters against fixed, rising thresholds and
 * recording each newly reached tier. Counters come from the World passed in, from static fields of
 * GameScreen and Game, and from static PreferencesStorage fields. Each category's current tier is
 * held both in PreferencesStorage and in a local copy taken at construction.
 * checkMissionsAccomplished runs every category check in a fixed order; each tier reached raises
 * both copies of the level by one and appends a numeric mission id to the shared missionComplete
 * list. Apart from zombieWeaponKillLevel, stored levels are read only in the constructor, so the
 * other checks do not see changes made to them elsewhere after construction.
 */
package com.obtefen.zombie.drive.logic;

import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.Screen.GameScreen;

import java.util.ArrayList;

public class MissionTracker {
	/**
	 * Source of the counters the world-based checks read: distanceTravelled, obstacleCarCrushed,
	 * zombieCrushed, zombieKillByWeapon, heroCarHit and heroCarHitAt.
	 */
	World world;
	/**
	 * Refers to the list held by game.missionComplete at construction, so ids added here appear in
	 * that list. Each completed tier appends its id once, in the order tiers are reached, and
	 * nothing is removed here.
	 */
	public ArrayList<Integer> missionComplete;
	Game game;
	/**
	 * Each level field is the current tier of one mission category, copied from the matching
	 * PreferencesStorage field. Tiers start at case 1, and a value outside a switch's cases, such
	 * as 0 or one past the last tier, makes that check do nothing.
	 */
	int zombieWeaponKillLevel;
	int zombieCrushedLevel;
	int distanceTravelledOneGoLevel;
	int distanceTravelledThroughtLevel;
	int sessionPlayLevel;
	int survivalLevel;
	int scoreLevel;
	int obstacleCarCrushOneGoLevel;
	int obstacleCarCrushThroughOut;
	int healthCatchLevel;
	int ZombieKilledThroughOut;
	int fireWeaponLevel;
	int laserFireLevel;
	int deadbowFireLevel;
	int longbowFireLevel;
	int fireballFireLevel;

	/**
	 * Takes the level snapshot once. The checks then switch on these copies while incrementing
	 * both them and the PreferencesStorage fields, so the two stay equal only while no other code
	 * changes the stored levels.
	 */
	public MissionTracker(World world, Game game) {
		this.world = world;
		missionComplete = game.missionComplete;
		this.game = game;
		zombieWeaponKillLevel = PreferencesStorage.zombieWeaponKillLevel;
		zombieCrushedLevel = PreferencesStorage.zombieCrushedLevel;
		distanceTravelledOneGoLevel = PreferencesStorage.distanceTravelledOneGoLevel;
		distanceTravelledThroughtLevel = PreferencesStorage.distanceTravelledThroughtLevel;
		sessionPlayLevel = PreferencesStorage.sessionPlayLevel;
		survivalLevel = PreferencesStorage.survivalLevel;
		scoreLevel = PreferencesStorage.scoreLevel;
		obstacleCarCrushOneGoLevel = PreferencesStorage.obstacleCarCrushOneGoLevel;
		obstacleCarCrushThroughOut = PreferencesStorage.obstacleCarCrushThroughOutLevel;
		healthCatchLevel = PreferencesStorage.healthCatchLevel;
		ZombieKilledThroughOut = PreferencesStorage.ZombieKilledThroughOutLevel;
		fireWeaponLevel = PreferencesStorage.fireWeaponLevel;
		laserFireLevel = PreferencesStorage.laserFireLevel;
		deadbowFireLevel = PreferencesStorage.deadbowFireLevel;
		longbowFireLevel = PreferencesStorage.longbowFireLevel;
		fireballFireLevel = PreferencesStorage.fireballFireLevel;
	}

	// Each check falls through its cases, so several levels can complete in one call.
	public void checkMissionsAccomplished() {
		// Only this level is re-read from PreferencesStorage before the checks, so an outside
		// change to the stored weapon-kill level takes effect on the next call; the other
		// categories keep their constructor snapshots.
		zombieWeaponKillLevel = PreferencesStorage.zombieWeaponKillLevel;
		checkWeaponFire();
		catchHealthLevel();
		checkObstacleCrashedInOneGo();
		checkObstacleCrashedThroughOut();
		checkHeroCarSurvival();
		checkDistanceTravelledThroughOut();
		checkDistanceTravelledInOneGo();
		checkGamePlayTIme();
		checkZombieCrushed();
		checkZombieKilledThroughOut();
		checkWeaponKilledZombie();
		checkScoreSingleRun();
		checkLaserFire();
		checkDeadbowFire();
		checkLongbowFire();
		checkFireballFire();
	}

	/**
	 * Completes tiers with ids 1 to 3 at distances 300, 500 and 750, when the player either has
	 * not fired or has covered at least that distance without weapons. Example at level 1 with
	 * distance 600, travelledWithOutWeapons 320 and weaponFire true: tier 1 passes because 320 ≥
	 * 300, tier 2 fails because 320 < 500, so id 1 is added and the level ends at 2.
	 */
	public void checkWeaponFire() {
		switch (fireWeaponLevel) {
		case 1:
			if (world.distanceTravelled < 300)
				return;
			// The tier is skipped only when weaponFire is set and the weapon-free distance is
			// below the threshold; if weaponFire is false, the weapon-free distance is not
			// consulted.
			if (!(GameScreen.travelledWithOutWeapons >= 300) && GameScreen.weaponFire)
				return;
			PreferencesStorage.fireWeaponLevel++;
			fireWeaponLevel++;
			// Uses game.missionComplete directly; the other tiers use the field, which the
			// constructor set from it.
			game.missionComplete.add(1);
		case 2:
			if (world.distanceTravelled < 500)
				return;
			if (!(GameScreen.travelledWithOutWeapons >= 500) && GameScreen.weaponFire)
				return;
			PreferencesStorage.fireWeaponLevel++;
			fireWeaponLevel++;
			missionComplete.add(2);
		case 3:
			if (world.distanceTravelled < 750)
				return;
			// The last tier uses the positive form of the same test. Failing it leaves the level
			// at 3, so the next call tries this tier again.
			if (GameScreen.travelledWithOutWeapons >= 750 || !GameScreen.weaponFire) {
				PreferencesStorage.fireWeaponLevel++;
				fireWeaponLevel++;
				missionComplete.add(3);
			}
			break;
		}

	}

	/**
	 * Tiers with ids 4 to 10 on PreferencesStorage.gotHealth at 10, 50, 100, 200, 300, 400 and
	 * 500. Example: gotHealth 60 at level 1 passes 10 and 50 and fails 100, adding ids 4 and 5 and
	 * leaving the level at 3.
	 */
	public void catchHealthLevel() {
		switch (healthCatchLevel) {
		case 1:
			// Each early return leaves the level at the first unmet tier, so the next call resumes
			// from there rather than from tier 1.
			if (PreferencesStorage.gotHealth < 10)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(4);
		case 2:
			if (PreferencesStorage.gotHealth < 50)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(5);
		case 3:
			if (PreferencesStorage.gotHealth < 100)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(6);
		case 4:
			if (PreferencesStorage.gotHealth < 200)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(7);
		case 5:
			if (PreferencesStorage.gotHealth < 300)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(8);
		case 6:
			if (PreferencesStorage.gotHealth < 400)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(9);
		case 7:
			if (PreferencesStorage.gotHealth < 500)
				return;
			PreferencesStorage.healthCatchLevel++;
			healthCatchLevel++;
			missionComplete.add(10);
			// After the seventh tier the level becomes 8, which no case matches, so later calls
			// fall through the switch without doing anything.
			break;
		}
	}

	/**
	 * Uses world.obstacleCarCrushed, the World's count rather than a stored total, with thresholds
	 * 10, 50, 75, 100, 150 and 200 for ids 11 to 16.
	 */
	public void checkObstacleCrashedInOneGo() {
		switch (obstacleCarCrushOneGoLevel) {
		case 1:
			if (world.obstacleCarCrushed < 10)
				return;
			PreferencesStorage.obstacleCarCrushOneGoLevel++;
			obstacleCarCrushOneGoLevel++;
			missionComplete.add(11);
		case 2:
			if (world.obstacleCarCrushed < 50)
				return;
			PreferencesStorage.obstacleCarCrushOneGoLevel++;
			obstacleCarCrushOneGoLevel++;
			missionComplete.add(12);
		case 3:
			if (world.obstacleCarCrushed < 75)
				return;
			PreferencesStorage.obstacleCarCrushOneGoLevel++;
			obstacleCarCrushOneGoLevel++;
			missionComplete.add(13);
		case 4:
			if (world.obstacleCarCrushed < 100)
				return;
			PreferencesStorage.obstacleCarCrushOneGoLevel++;
			obstacleCarCrushOneGoLevel++;
			missionComplete.add(14);
		case 5:
			if (world.obstacleCarCrushed < 150)
				return;
			PreferencesStorage.obstacleCarCrushOneGoLevel++;
			obstacleCarCrushOneGoLevel++;
			missionComplete.add(15);
		case 6:
			if (world.obstacleCarCrushed < 200)
				return;
			PreferencesStorage.obstacleCarCrushOneGoLevel++;
			obstacleCarCrushOneGoLevel++;
			missionComplete.add(16);
			break;

		}
	}

	/**
	 * Stored counterpart of the previous check: PreferencesStorage.totalCarsCrushed against 100 up
	 * to 2000 for ids 17 to 23. The level is written to obstacleCarCrushThroughOutLevel, whose
	 * name differs from the local field.
	 */
	public void checkObstacleCrashedThroughOut() {
		switch (obstacleCarCrushThroughOut) {
		case 1:
			if (PreferencesStorage.totalCarsCrushed < 100)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(17);
		case 2:
			if (PreferencesStorage.totalCarsCrushed < 250)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(18);
		case 3:
			if (PreferencesStorage.totalCarsCrushed < 500)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(19);
		case 4:
			if (PreferencesStorage.totalCarsCrushed < 750)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(20);
		case 5:
			if (PreferencesStorage.totalCarsCrushed < 1000)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(21);
		case 6:
			if (PreferencesStorage.totalCarsCrushed < 1500)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(22);
		case 7:
			if (PreferencesStorage.totalCarsCrushed < 2000)
				return;
			PreferencesStorage.obstacleCarCrushThroughOutLevel++;
			obstacleCarCrushThroughOut++;
			missionComplete.add(23);
			break;
		}
	}

	/**
	 * Two tiers, ids 24 and 25, at distances 500 and 1000. A tier passes when the hero car has not
	 * been hit, or was hit at a heroCarHitAt at or beyond the threshold. Example at level 1 with
	 * distance 1200, heroCarHit true and heroCarHitAt 700: tier 1 passes (700 ≥ 500) but tier 2
	 * does not (700 < 1000).
	 */
	public void checkHeroCarSurvival() {
		switch (survivalLevel) {
		case 1:
			if (world.distanceTravelled < 500)
				return;
			if (!(world.heroCarHitAt >= 500) && world.heroCarHit)
				return;
			PreferencesStorage.survivalLevel++;
			survivalLevel++;
			missionComplete.add(24);
		case 2:
			if (world.distanceTravelled < 1000)
				return;
			// As in the last tier of checkWeaponFire, a failed test leaves the level unchanged so
			// the tier can be retried on a later call.
			if (world.heroCarHitAt >= 1000 || !world.heroCarHit) {
				PreferencesStorage.survivalLevel++;
				survivalLevel++;
				missionComplete.add(25);
			}
			break;
		}
	}

	/**
	 * Eleven tiers on PreferencesStorage.totalRun, from 1000 to 100000. The first seven add ids 26
	 * to 32 and the remaining four add 64 to 67, so ids within this category are not contiguous.
	 */
	public void checkDistanceTravelledThroughOut() {
		switch (distanceTravelledThroughtLevel) {
		case 1:
			if (PreferencesStorage.totalRun < 1000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(26);
		case 2:
			if (PreferencesStorage.totalRun < 2500)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(27);
		case 3:
			if (PreferencesStorage.totalRun < 5000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(28);
		case 4:
			if (PreferencesStorage.totalRun < 10000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(29);
		case 5:
			if (PreferencesStorage.totalRun < 15000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(30);
		case 6:
			if (PreferencesStorage.totalRun < 20000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(31);
		case 7:
			if (PreferencesStorage.totalRun < 25000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(32);
		// Tier 8 onward reports ids 64 to 67 rather than 33 onward, because 33 to 36 belong to
		// checkDistanceTravelledInOneGo.
		case 8:
			if (PreferencesStorage.totalRun < 35000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(64);
		case 9:
			if (PreferencesStorage.totalRun < 50000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(65);
		case 10:
			if (PreferencesStorage.totalRun < 70000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(66);
		case 11:
			if (PreferencesStorage.totalRun < 100000)
				return;
			PreferencesStorage.distanceTravelledThroughtLevel++;
			distanceTravelledThroughtLevel++;
			missionComplete.add(67);
			break;
		}
	}

	/**
	 * Uses world.distanceTravelled against 500, 1000, 2500 and 5000 for ids 33 to 36.
	 */
	public void checkDistanceTravelledInOneGo() {
		switch (distanceTravelledOneGoLevel) {
		case 1:
			if (world.distanceTravelled < 500)
				return;
			PreferencesStorage.distanceTravelledOneGoLevel++;
			distanceTravelledOneGoLevel++;
			missionComplete.add(33);
		case 2:
			if (world.distanceTravelled < 1000)
				return;
			PreferencesStorage.distanceTravelledOneGoLevel++;
			distanceTravelledOneGoLevel++;
			missionComplete.add(34);
		case 3:
			if (world.distanceTravelled < 2500)
				return;
			PreferencesStorage.distanceTravelledOneGoLevel++;
			distanceTravelledOneGoLevel++;
			missionComplete.add(35);
		case 4:
			if (world.distanceTravelled < 5000)
				return;
			PreferencesStorage.distanceTravelledOneGoLevel++;
			distanceTravelledOneGoLevel++;
			missionComplete.add(36);
			break;
		}
	}

	/**
	 * Compares the static Game.sessionPlayTIme with thresholds written as minutes × 60 × 1000, for
	 * example 5 × 60 × 1000 = 300000 for tier 1, up to 3600000 for tier 5; ids 37 to 41.
	 */
	public void checkGamePlayTIme() {
		switch (sessionPlayLevel) {
		case 1:
			if (Game.sessionPlayTIme < 5 * 60 * 1000)
				return;
			PreferencesStorage.sessionPlayLevel++;
			sessionPlayLevel++;
			missionComplete.add(37);
		case 2:
			if (Game.sessionPlayTIme < 15 * 60 * 1000)
				return;
			PreferencesStorage.sessionPlayLevel++;
			sessionPlayLevel++;
			missionComplete.add(38);
		case 3:
			if (Game.sessionPlayTIme < 30 * 60 * 1000)
				return;
			PreferencesStorage.sessionPlayLevel++;
			sessionPlayLevel++;
			missionComplete.add(39);
		case 4:
			if (Game.sessionPlayTIme < 45 * 60 * 1000)
				return;
			PreferencesStorage.sessionPlayLevel++;
			sessionPlayLevel++;
			missionComplete.add(40);
		case 5:
			if (Game.sessionPlayTIme < 60 * 60 * 1000)
				return;
			PreferencesStorage.sessionPlayLevel++;
			sessionPlayLevel++;
			missionComplete.add(41);
			break;
		}
	}

	/**
	 * Uses world.zombieCrushed against 50, 100, 150 and 250 for ids 42 to 45. The same counter
	 * also feeds checkWeaponKilledZombie.
	 */
	public void checkZombieCrushed() {
		switch (zombieCrushedLevel) {
		case 1:
			if (world.zombieCrushed < 50)
				return;
			PreferencesStorage.zombieCrushedLevel++;
			zombieCrushedLevel++;
			missionComplete.add(42);
		case 2:
			if (world.zombieCrushed < 100)
				return;
			PreferencesStorage.zombieCrushedLevel++;
			zombieCrushedLevel++;
			missionComplete.add(43);
		case 3:
			if (world.zombieCrushed < 150)
				return;
			PreferencesStorage.zombieCrushedLevel++;
			zombieCrushedLevel++;
			missionComplete.add(44);
		case 4:
			if (world.zombieCrushed < 250)
				return;
			PreferencesStorage.zombieCrushedLevel++;
			zombieCrushedLevel++;
			missionComplete.add(45);
			break;
		}
	}

	/**
	 * Stored PreferencesStorage.zombieKilled against 1000 up to 100000. Tiers 1 to 7 add ids 46 to
	 * 52, and tiers 8 and 9 add 68 and 69.
	 */
	public void checkZombieKilledThroughOut() {
		switch (ZombieKilledThroughOut) {
		case 1:
			if (PreferencesStorage.zombieKilled < 1000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(46);
		case 2:
			if (PreferencesStorage.zombieKilled < 2500)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(47);
		case 3:
			if (PreferencesStorage.zombieKilled < 5000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(48);
		case 4:
			if (PreferencesStorage.zombieKilled < 10000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(49);
		case 5:
			if (PreferencesStorage.zombieKilled < 15000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(50);
		case 6:
			if (PreferencesStorage.zombieKilled < 20000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(51);
		case 7:
			if (PreferencesStorage.zombieKilled < 25000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(52);
		case 8:
			if (PreferencesStorage.zombieKilled < 50000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(68);
		case 9:
			if (PreferencesStorage.zombieKilled < 100000)
				return;
			PreferencesStorage.ZombieKilledThroughOutLevel++;
			ZombieKilledThroughOut++;
			missionComplete.add(69);

			break;
		}
	}

	/**
	 * The test uses the sum of world.zombieCrushed and world.zombieKillByWeapon, against 100, 150,
	 * 250, 400, 500 and 750 for ids 53 to 58.
	 */
	public void checkWeaponKilledZombie() {
		switch (zombieWeaponKillLevel) {
		case 1:
			// Example at level 1 with 80 crushed and 90 killed by weapon: the sum of 170 passes
			// 100 and 150 but not 250, so ids 53 and 54 are added and the level ends at 3.
			if (world.zombieCrushed + world.zombieKillByWeapon < 100)
				return;
			PreferencesStorage.zombieWeaponKillLevel++;
			zombieWeaponKillLevel++;
			missionComplete.add(53);
		case 2:
			if (world.zombieCrushed + world.zombieKillByWeapon < 150)
				return;
			PreferencesStorage.zombieWeaponKillLevel++;
			zombieWeaponKillLevel++;
			missionComplete.add(54);
		case 3:
			if (world.zombieCrushed + world.zombieKillByWeapon < 250)
				return;
			PreferencesStorage.zombieWeaponKillLevel++;
			zombieWeaponKillLevel++;
			missionComplete.add(55);
		case 4:
			if (world.zombieCrushed + world.zombieKillByWeapon < 400)
				return;
			PreferencesStorage.zombieWeaponKillLevel++;
			zombieWeaponKillLevel++;
			missionComplete.add(56);
		case 5:
			if (world.zombieCrushed + world.zombieKillByWeapon < 500)
				return;
			PreferencesStorage.zombieWeaponKillLevel++;
			zombieWeaponKillLevel++;
			missionComplete.add(57);
		case 6:
			if (world.zombieCrushed + world.zombieKillByWeapon < 750)
				return;
			PreferencesStorage.zombieWeaponKillLevel++;
			zombieWeaponKillLevel++;
			missionComplete.add(58);
			break;
		}
	}

	/**
	 * Reads the static GameScreen.totalScore against 5000, 10000, 25000, 75000 and 100000 for ids
	 * 59 to 63.
	 */
	public void checkScoreSingleRun() {
		switch (scoreLevel) {
		case 1:
			if (GameScreen.totalScore < 5000)
				return;
			PreferencesStorage.scoreLevel++;
			scoreLevel++;
			missionComplete.add(59);
		case 2:
			if (GameScreen.totalScore < 10000)
				return;
			PreferencesStorage.scoreLevel++;
			scoreLevel++;
			missionComplete.add(60);
		case 3:
			if (GameScreen.totalScore < 25000)
				return;
			PreferencesStorage.scoreLevel++;
			scoreLevel++;
			missionComplete.add(61);
		case 4:
			if (GameScreen.totalScore < 75000)
				return;
			PreferencesStorage.scoreLevel++;
			scoreLevel++;
			missionComplete.add(62);
		case 5:
			if (GameScreen.totalScore < 100000)
				return;
			PreferencesStorage.scoreLevel++;
			scoreLevel++;
			missionComplete.add(63);
			break;
		}
	}

	/**
	 * The four weapon-shot checks share one shape, each with seven tiers on its own
	 * PreferencesStorage shot counter. Here laserShot at 10 up to 750 gives ids 70 to 76.
	 */
	public void checkLaserFire() {
		switch (laserFireLevel) {
		case 1:
			if (PreferencesStorage.laserShot < 10)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(70);
		case 2:
			if (PreferencesStorage.laserShot < 50)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(71);
		case 3:
			if (PreferencesStorage.laserShot < 100)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(72);
		case 4:
			if (PreferencesStorage.laserShot < 200)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(73);
		case 5:
			if (PreferencesStorage.laserShot < 300)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(74);
		case 6:
			if (PreferencesStorage.laserShot < 500)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(75);
		case 7:
			if (PreferencesStorage.laserShot < 750)
				return;
			PreferencesStorage.laserFireLevel++;
			laserFireLevel++;
			missionComplete.add(76);
			break;
		}
	}

	/**
	 * deadBowShot thresholds of 10, 50, 100, 150, 250, 350 and 500 give ids 77 to 83.
	 */
	public void checkDeadbowFire() {
		switch (deadbowFireLevel) {
		case 1:
			if (PreferencesStorage.deadBowShot < 10)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(77);
		case 2:
			if (PreferencesStorage.deadBowShot < 50)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(78);
		case 3:
			if (PreferencesStorage.deadBowShot < 100)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(79);
		case 4:
			if (PreferencesStorage.deadBowShot < 150)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(80);
		case 5:
			if (PreferencesStorage.deadBowShot < 250)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(81);
		case 6:
			if (PreferencesStorage.deadBowShot < 350)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(82);
		case 7:
			if (PreferencesStorage.deadBowShot < 500)
				return;
			PreferencesStorage.deadbowFireLevel++;
			deadbowFireLevel++;
			missionComplete.add(83);
			break;
		}
	}

	/**
	 * longBowShot thresholds of 10, 50, 100, 150, 200, 250 and 500 give ids 84 to 90.
	 */
	public void checkLongbowFire() {
		switch (longbowFireLevel) {
		case 1:
			if (PreferencesStorage.longBowShot < 10)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(84);
		case 2:
			if (PreferencesStorage.longBowShot < 50)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(85);
		case 3:
			if (PreferencesStorage.longBowShot < 100)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(86);
		case 4:
			if (PreferencesStorage.longBowShot < 150)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(87);
		case 5:
			if (PreferencesStorage.longBowShot < 200)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(88);
		case 6:
			if (PreferencesStorage.longBowShot < 250)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(89);
		case 7:
			if (PreferencesStorage.longBowShot < 500)
				return;
			PreferencesStorage.longbowFireLevel++;
			longbowFireLevel++;
			missionComplete.add(90);
			break;
		}
	}

	/**
	 * fireballShot starts higher than the other shot counters, at 50, and rises to 1500, for ids
	 * 91 to 97. Example: fireballShot 300 at level 1 passes 50, 100 and 250, adds ids 91 to 93,
	 * and leaves the level at 4.
	 */
	public void checkFireballFire() {
		switch (fireballFireLevel) {
		case 1:
			if (PreferencesStorage.fireballShot < 50)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(91);
		case 2:
			if (PreferencesStorage.fireballShot < 100)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(92);
		case 3:
			if (PreferencesStorage.fireballShot < 250)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(93);
		case 4:
			if (PreferencesStorage.fireballShot < 500)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(94);
		case 5:
			if (PreferencesStorage.fireballShot < 750)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(95);
		case 6:
			if (PreferencesStorage.fireballShot < 1000)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(96);
		case 7:
			if (PreferencesStorage.fireballShot < 1500)
				return;
			PreferencesStorage.fireballFireLevel++;
			fireballFireLevel++;
			missionComplete.add(97);
			break;
		}
	}

}
