/*
 * Keeps game progress as public static ints and copies it to and from one libGDX Preferences store
 * under fixed string keys. setPreferences writes the run counters, then hands off to
 * setMissionTrackerPreferences for the mission status, the level and the per-mission levels.
 * loadPreferences reads all of them back. Each key is spelled once in a save method and once in
 * loadPreferences, so both must stay identical, including the keys without the "_status" suffix.
 * The fields are shared global state that other code changes between a load and a save.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PreferencesStorage {

	/**
	 * Opened in a static initializer, so Gdx.app must already be set up when any member of this
	 * class is first touched; otherwise class initialization fails.
	 */
	static Preferences mission = Gdx.app.getPreferences("inoXappsGamePrefs");

	/**
	 * These initial values are what loadPreferences keeps for any key not yet stored: level and
	 * the counters start at 0, and each mission level starts at 1.
	 */
	public static int level = 0;
	public static int zombieKilled;
	public static int gotHealth;
	public static int totalRun;
	public static int totalCarsCrushed;
	public static int laserShot = 0, deadBowShot = 0, longBowShot = 0, fireballShot = 0;
	public static int missionStatus = 0;

	public static int zombieWeaponKillLevel = 1;
	public static int zombieCrushedLevel = 1;
	public static int distanceTravelledOneGoLevel = 1;
	public static int distanceTravelledThroughtLevel = 1;
	public static int sessionPlayLevel = 1;
	public static int survivalLevel = 1;
	public static int scoreLevel = 1;
	public static int obstacleCarCrushOneGoLevel = 1;
	public static int obstacleCarCrushThroughOutLevel = 1;
	public static int healthCatchLevel = 1;
	public static int ZombieKilledThroughOutLevel = 1;
	public static int fireWeaponLevel = 1;
	public static int laserFireLevel = 1;
	public static int deadbowFireLevel = 1;
	public static int longbowFireLevel = 1;
	public static int fireballFireLevel = 1;

	/**
	 * Saves the counters first and then the mission tracker values, so one call stores every
	 * field.
	 */
	public static void setPreferences() {
		setIntegerPreference("zombies_Killed_status", zombieKilled);
		setIntegerPreference("got_health", gotHealth);
		setIntegerPreference("total_run_status", totalRun);
		setIntegerPreference("total_CarsCrushed_status", totalCarsCrushed);
		setIntegerPreference("laserFire_status", laserShot);
		setIntegerPreference("deadBowFire_status", deadBowShot);
		setIntegerPreference("longBowFire_status", longBowShot);
		setIntegerPreference("fireBall_status", fireballShot);
		setMissionTrackerPreferences();
	}

	/**
	 * Writes only missionStatus, level and the per-mission levels, leaving the stored counters as
	 * they are, so it can be called alone when only mission progress changed.
	 */
	public static void setMissionTrackerPreferences() {
		setIntegerPreference("mission_status", missionStatus);
		setIntegerPreference("level_status", level);

		setIntegerPreference("zombieWeaponKillLevel_status", zombieWeaponKillLevel);
		setIntegerPreference("zombieCrushedLevel_status", zombieCrushedLevel);
		setIntegerPreference("distanceTravelledOneGoLevel_status", distanceTravelledOneGoLevel);
		setIntegerPreference("distanceTravelledThroughtLevel_status", distanceTravelledThroughtLevel);
		setIntegerPreference("sessionPlayLevel_status", sessionPlayLevel);
		setIntegerPreference("survivalLevel_status", survivalLevel);
		setIntegerPreference("scoreLevel_status", scoreLevel);
		setIntegerPreference("obstacleCarCrushOneGoLevel_status", obstacleCarCrushOneGoLevel);
		setIntegerPreference("obstacleCarCrushThroughOut_status", obstacleCarCrushThroughOutLevel);
		setIntegerPreference("healthCatchLevel_status", healthCatchLevel);
		setIntegerPreference("ZombieKilledThroughOut_status", ZombieKilledThroughOutLevel);
		setIntegerPreference("fireWeaponLevel_status", fireWeaponLevel);
		// These four keys have no "_status" suffix, and loadPreferences reads them under the same
		// names.
		setIntegerPreference("laserFireLevel", laserFireLevel);
		setIntegerPreference("deadbowFireLevel", deadbowFireLevel);
		setIntegerPreference("longbowFireLevel", longbowFireLevel);
		setIntegerPreference("fireballFireLevel", fireballFireLevel);

	}

	/**
	 * Flushes after every put, so each value reaches storage on its own and a full save flushes
	 * once per key.
	 */
	private static void setIntegerPreference(String key, int value) {
		mission.putInteger(key, value);
		mission.flush();
	}

	/**
	 * Each field's current value is passed as the default, so a missing key leaves that field as
	 * it was instead of resetting it. Calling this before any save keeps the initializer values.
	 */
	public static void loadPreferences() {
		level = loadIntegerPreferences("level_status", level);
		zombieKilled = loadIntegerPreferences("zombies_Killed_status", zombieKilled);
		gotHealth = loadIntegerPreferences("got_health", gotHealth);
		totalRun = loadIntegerPreferences("total_run_status", totalRun);
		totalCarsCrushed = loadIntegerPreferences("total_CarsCrushed_status", totalCarsCrushed);
		missionStatus = loadIntegerPreferences("mission_status", missionStatus);

		laserShot = loadIntegerPreferences("laserFire_status", laserShot);
		deadBowShot = loadIntegerPreferences("deadBowFire_status", deadBowShot);
		longBowShot = loadIntegerPreferences("longBowFire_status", longBowShot);
		fireballShot = loadIntegerPreferences("fireBall_status", fireballShot);

		zombieWeaponKillLevel = loadIntegerPreferences("zombieWeaponKillLevel_status", zombieWeaponKillLevel);
		zombieCrushedLevel = loadIntegerPreferences("zombieCrushedLevel_status", zombieCrushedLevel);
		distanceTravelledOneGoLevel = loadIntegerPreferences("distanceTravelledOneGoLevel_status", distanceTravelledOneGoLevel);
		distanceTravelledThroughtLevel = loadIntegerPreferences("distanceTravelledThroughtLevel_status", distanceTravelledThroughtLevel);
		sessionPlayLevel = loadIntegerPreferences("sessionPlayLevel_status", sessionPlayLevel);
		survivalLevel = loadIntegerPreferences("survivalLevel_status", survivalLevel);
		scoreLevel = loadIntegerPreferences("scoreLevel_status", scoreLevel);
		obstacleCarCrushOneGoLevel = loadIntegerPreferences("obstacleCarCrushOneGoLevel_status", obstacleCarCrushOneGoLevel);
		obstacleCarCrushThroughOutLevel = loadIntegerPreferences("obstacleCarCrushThroughOut_status", obstacleCarCrushThroughOutLevel);
		healthCatchLevel = loadIntegerPreferences("healthCatchLevel_status", healthCatchLevel);
		ZombieKilledThroughOutLevel = loadIntegerPreferences("ZombieKilledThroughOut_status", ZombieKilledThroughOutLevel);
		fireWeaponLevel = loadIntegerPreferences("fireWeaponLevel_status", fireWeaponLevel);
		laserFireLevel = loadIntegerPreferences("laserFireLevel", laserFireLevel);
		deadbowFireLevel = loadIntegerPreferences("deadbowFireLevel", deadbowFireLevel);
		longbowFireLevel = loadIntegerPreferences("longbowFireLevel", longbowFireLevel);
		fireballFireLevel = loadIntegerPreferences("fireballFireLevel", fireballFireLevel);

	}

	/**
	 * Returns the stored int for key, or correspond when the key is absent.
	 */
	public static int loadIntegerPreferences(String key, int correspond) {
		int value = mission.getInteger(key, correspond);
		mission.flush();
		return value;
	}

}
