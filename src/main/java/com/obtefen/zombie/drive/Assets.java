/*
 * Gathers the game's atlas regions, animations, fonts, sounds and music into public static fields
 * that other code reads directly. load expects an AssetManager that has already finished loading
 * every atlas it names and the default picture texture, because each manager.get call only fetches
 * an asset that is already loaded. It runs Settings.load, loadSound and
 * PreferencesStorage.loadPreferences first, then cuts regions out of each atlas, builds Animation
 * objects from those regions, and last creates the bitmap fonts from internal files. Sounds, music
 * and fonts are made with Gdx.audio and BitmapFont directly rather than through the manager. The
 * play and stop helpers and addFBImage work only after load has filled the fields and the map they
 * use.
 */
package com.obtefen.zombie.drive;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obtefen.zombie.drive.logic.PreferencesStorage;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.utils.Animation;

import java.util.HashMap;

/**
 * Every member is static, so the whole game shares one copy of each asset, and a second call to
 * load reassigns every field.
 */
public class Assets {

	public static TextureRegion fbButton;

	/**
	 * Keyed by the id passed to addFBImage; stays null until load creates it.
	 */
	public static HashMap<String, TextureRegion> fbImages;

	public static TextureRegion phone;

	public static BitmapFont font, font1, font2, font3, font4, font5, font6,
			newFont;

	public static TextureAtlas atlas1, atlas, atlas2, atlas3, atlas4, atlas5,
			atlas8, atlas9, atlas10, atlas11, atlas12, atlas13, atlas14,
			atlas15, ratings, tute;

	public static Sound carStart, collisionSound, Ak47sound, blastSound,
			missionComplete, chainSawSound, fireballSound, gutterFireSound,
			missileSound, RocketSound, laserSound, speedUp, zombieSquash,
			collectableSound, click;

	public static Music menuMusic, gameScreenSound, carEngineSound,
			resultScreen;

	public static TextureRegion top_bar, number, trackBorder;

	/**
	 * Six health states, where life[i] holds atlas region "Health" with index i + 1 (life[0] is
	 * Health 1, life[5] is Health 6).
	 */
	public static TextureRegion[] life = new TextureRegion[6];

	public static TextureRegion fuelbar, whiteBridge, yellowBridge;

	public static TextureRegion fuelbarBase;

	public static TextureRegion bloodPatch, bloodSpot;

	public static TextureRegion[] background = new TextureRegion[5];

	public static TextureRegion[] heroCar = new TextureRegion[5];

	public static TextureRegion[] crashCar = new TextureRegion[5];

	public static TextureRegion[] laserPower = new TextureRegion[3];

	/**
	 * Slots 0 to 3 come from atlas1 and slots 4 to 7 from atlas2; obstacleCarCrash uses the same
	 * index order, so obstacleCarCrash[i] is the crashed form of obstacleCars[i].
	 */
	public static TextureRegion[] obstacleCars = new TextureRegion[8];

	public static TextureRegion fuelCollectable, fuelNut, yellowLine;

	public static TextureRegion speedometer_mask, goodToGo;

	public static TextureRegion meter_bckgrnd, meter_needle, shootMissileText,
			screenBlink, thumb, tiltToSteerText;

	public static TextureRegion[] obstacleCarCrash = new TextureRegion[8];

	public static Animation fuelBlinkAnimation,
			bloodSpread, sparkleAnimation, speedingUp, tap2Start, laser,
			topFireAnimation, topLightAnimation, bulletFire,
			rocketBackFireAnimation, maceThrowAnimation, truckSuperPower,
			fireBallAnimation, CarBlastAnimation, fireBallSmoke, drumBlast,
			Ak47Firing, hurdleLightAnimation, zombieCarBlastAnimation,
			deadBowMissileSmoke, nitroAnimation, unlockTextAnimation,
			missionAnimationBox, launcherChainAnimation,
			launcherShootAnimation, gutterSmoke, gutterFire, longBowMissile;

	/**
	 * Indexed green, grey, yellow, matching the order of zombieCrush, so zombieCrush[i] is the
	 * death region for zombies[i].
	 */
	public static Animation[] zombies = new Animation[3];

	public static TextureRegion fuelBlink, changeWeaponText, collectHealthText,
			collectFuelText, burnObstaclesText, silverSkull, goldenSkull;

	public static TextureRegion driveOverZombieText, avoidObstaclesText,
			boostNitroText, redPatch;

	public static TextureRegion rocket, launcher, rocketFire, singleBullet;

	/**
	 * Slot 0 holds the laser icon from atlas9 and slots 1 to 4 hold car icons from atlas1.
	 */
	public static TextureRegion[] dashBoardDefaultIcons = new TextureRegion[5];

	public static TextureRegion[] dashBoardSpecialIcons = new TextureRegion[4];

	public static TextureRegion box, button, comment, ignore, thanks,
			helpscreen1, helpscreen2, helpscreen3;

	public static TextureRegion[] zombieCrush = new TextureRegion[3];

	public static TextureRegion mainMenuRegion, gameoverLine, gameoverstar,
			longBow, fireball, deadbow, laserUnlock, weaponCircle, statsSign,
			unlocksBg, unlocksBox, missionChooseScreen, unlockChooseScreen;

	/**
	 * unlockCars[0..3] pair by index with lockCars[0..3]; index 4 has only an unlocked region, so
	 * lockCars is one slot shorter.
	 */
	public static TextureRegion[] unlockCars = new TextureRegion[5];
	public static TextureRegion[] lockCars = new TextureRegion[4];

	public static TextureRegion striaghtChain, unlockChainForTracks,
			unlockChainForWeapons, base;

	/**
	 * Filled from atlas4 in the order Blood_Street, Alien_Highway, Zombie_Zone, Ruined_Highway,
	 * Fleshy_Highway, so code choosing a track by index relies on this order.
	 */
	public static TextureRegion[] tracks = new TextureRegion[5];

	/**
	 * Set by load, so it stays null until load has run.
	 */
	public static AssetManager manager;

	/**
	 * Builds a Texture straight from an internal file; the AssetManager does not track it, so the
	 * caller owns it and is responsible for disposing it.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * Precondition: every atlas fetched below and "packer/fbdefault.png" must already be loaded in
	 * the manager, because AssetManager.get throws for an asset that is not loaded instead of
	 * loading it.
	 */
	public static void load(AssetManager manager) {
		// Settings, sounds and preferences are set up before any region lookup, so they are ready
		// even though the manager is only stored afterwards.
		Settings.load();
		loadSound();
		PreferencesStorage.loadPreferences();
		Assets.manager = manager;
		// A fresh map on every call, so pictures added through addFBImage before a repeated load
		// are dropped.
		fbImages = new HashMap<String, TextureRegion>();
		// Wraps the whole default texture in one region; the texture stays owned by the manager.
		fbImage = new TextureRegion(
				manager.get("packer/fbdefault.png", Texture.class));

		// Help Screens and Rating Screens Assets Start

		atlas14 = manager.get("packer/pack14.txt", TextureAtlas.class);
		// TextureAtlas.findRegion returns null when no region has that name, so a misspelled name
		// leaves the field null and only fails later when it is drawn.
		helpscreen1 = atlas14.findRegion("Help-Screen1");
		helpscreen2 = atlas14.findRegion("Help-Screen2");

		// Help Screen Assets End

		ratings = manager.get("packer/Rating.txt", TextureAtlas.class);
		box = ratings.findRegion("box");
		button = ratings.findRegion("button");
		comment = ratings.findRegion("comment");
		ignore = ratings.findRegion("ignore");
		thanks = ratings.findRegion("thanks");
		fbButton = ratings.findRegion("f-login");
		// Tute Atlas

		tute = manager.get("packer/tute.txt", TextureAtlas.class);
		bloodPatch = tute.findRegion("bloodPatch");
		thumb = tute.findRegion("thumb");
		changeWeaponText = tute.findRegion("changeWeaponText");
		collectFuelText = tute.findRegion("collectFuelText");
		collectHealthText = tute.findRegion("collectHealthText");
		burnObstaclesText = tute.findRegion("burnObstaclesText");
		fuelBlink = tute.findRegion("fuelBlink");
		shootMissileText = tute.findRegion("shootMissileText");
		driveOverZombieText = tute.findRegion("driveOverZombieText");
		boostNitroText = tute.findRegion("boostNitroText");
		tiltToSteerText = tute.findRegion("tiltToSteerText");
		avoidObstaclesText = tute.findRegion("avoidObstaclesText");
		arrow = tute.findRegion("arrow");
		phone = tute.findRegion("phone");

		screenBlink = tute.findRegion("screenBlink");
		trackBorder = tute.findRegion("trackBorder");
		goodToGo = tute.findRegion("goodToGo");
		gift = tute.findRegion("giftIcon");
		number = tute.findRegion("number");

		// Alternates the fuelBlink region with a blank region; it reads the fuelBlink field, so it
		// must run after fuelBlink is assigned above.
		fuelBlinkAnimation = new Animation(.1f, fuelBlink,
				tute.findRegion("blank"));
		// findRegion(name, index) chooses, among regions sharing a name, the one packed with that
		// index; here frames 1 and 2 of "nitro" alternate.
		nitroAnimation = new Animation(.1f, tute.findRegion("nitro", 1),
				tute.findRegion("nitro", 2));

		// Help Screens and Rating Screens Assets End

		// MissionMenu Screens and Rating Screens Assets Start

		atlas15 = manager.get("packer/pack15.txt", TextureAtlas.class);
		helpscreen3 = atlas15.findRegion("Help-Screen3");

		// Help Screen Assets End

		// Touch to Blink and Other Effects Texture Assets Start

		atlas12 = manager.get("packer/pack12.txt", TextureAtlas.class);

		// Nine frames, "Sparcle" indices 1 through 9 in ascending order.
		sparkleAnimation = new Animation(.1f, atlas12.findRegion("Sparcle", 1),
				atlas12.findRegion("Sparcle", 2),
				atlas12.findRegion("Sparcle", 3),
				atlas12.findRegion("Sparcle", 4),
				atlas12.findRegion("Sparcle", 5),
				atlas12.findRegion("Sparcle", 6),
				atlas12.findRegion("Sparcle", 7),
				atlas12.findRegion("Sparcle", 8),
				atlas12.findRegion("Sparcle", 9));

		speedingUp = new Animation(.1f, atlas12.findRegion("SPEEDUPTEXT", 1),
				atlas12.findRegion("SPEEDUPTEXT", 2));

		tap2Start = new Animation(.1f, atlas12.findRegion("taptostart", 1),
				atlas12.findRegion("taptostart", 2));

		unlockTextAnimation = new Animation(.1f,
				atlas12.findRegion("Unlock", 1),
				atlas12.findRegion("Unlock", 2));

		goldenSkull = atlas12.findRegion("Skull_gold_icon");
		silverSkull = atlas12.findRegion("Skull_silver_icon");

		// The same region as the first frame of missionAnimationBox below, giving a still version
		// of that blinking box.
		boxMissionCompleteScreen = atlas12.findRegion("BlinkBox", 1);

		missionAnimationBox = new Animation(.1f,
				atlas12.findRegion("BlinkBox", 1),
				atlas12.findRegion("BlinkBox", 2));

		unlockChainForTracks = atlas12.findRegion("Lock_and_Chain");

		// The game-over regions are looked up from atlas12 along with the other effect images.
		gameoverBg = atlas12.findRegion("backtexture");
		gameoverstar = atlas12.findRegion("photostar");
		gameoverLine = atlas12.findRegion("line");
		gameoverCoin = atlas12.findRegion("coin");

		volumeIcon = atlas12.findRegion("Musicon");
		volumeFinish = atlas12.findRegion("MusicOff");

		// atlas4 supplies the base plate and the five track pictures.
		atlas4 = manager.get("packer/pack4.txt", TextureAtlas.class);

		base = atlas4.findRegion("Base");

		// tracks[0..4] follow the order shown; nothing else here depends on them.
		tracks[0] = atlas4.findRegion("Blood_Street");
		tracks[1] = atlas4.findRegion("Alien_Highway");
		tracks[2] = atlas4.findRegion("Zombie_Zone");
		tracks[3] = atlas4.findRegion("Ruined_Highway");
		tracks[4] = atlas4.findRegion("Fleshy_Highway");

		atlas8 = manager.get("packer/pack8.txt", TextureAtlas.class);

		// Index 4 is the default jeep and has no locked counterpart in lockCars.
		unlockCars[0] = atlas8.findRegion("Van_unlock");
		unlockCars[1] = atlas8.findRegion("Firetruck_unlock");
		unlockCars[2] = atlas8.findRegion("Milatry_Truck_Unlock");
		unlockCars[3] = atlas8.findRegion("Trailor_Unlock");
		unlockCars[4] = atlas8.findRegion("Jeep_Default");

		lockCars[0] = atlas8.findRegion("Van_Lock");
		lockCars[1] = atlas8.findRegion("Firetruck_lock");
		lockCars[2] = atlas8.findRegion("Milatry_Truck_lock");
		lockCars[3] = atlas8.findRegion("Trailor_Lock");

		unlocksBg = atlas8.findRegion("BaseBorder");
		unlocksBox = atlas8.findRegion("Car_Properties_Box");
		statsSign = atlas8.findRegion("Capacity_sign");
		yellowLine = atlas8.findRegion("Sign_baseline");

		// Weapons Region
		deadbow = atlas8.findRegion("Dead_Bow_Missile");
		fireball = atlas8.findRegion("Fireball");
		longBow = atlas8.findRegion("Long_Bow_missile");
		laserUnlock = atlas8.findRegion("Laser");
		weaponCircle = atlas8.findRegion("Wepon_circle");
		striaghtChain = atlas8.findRegion("Chain_Straight");
		unlockChainForWeapons = atlas8.findRegion("Loock_and_chain_or_weapons");

		atlas11 = manager.get("packer/pack11.txt", TextureAtlas.class);

		mainMenuRegion = atlas11.findRegion("Menuscreen");
		unlockChooseScreen = atlas11.findRegion("ChooseScreen");

		// Touch to Blink and Other Effects Texture Assets End

		// Texture Loading Code for Gameplay Screen Settings Start

		atlas1 = manager.get("packer/pack1.txt", TextureAtlas.class);

		// atlas1 supplies the in-game bars, collectables, dashboard meter and car images.
		fuelbar = atlas1.findRegion("FuelBar");
		fuelbarBase = atlas1.findRegion("FuelBarBase");
		fuelCollectable = atlas1.findRegion("FuelCollectible");
		meter_bckgrnd = atlas1.findRegion("Dashboard");
		meter_needle = atlas1.findRegion("needle-speedometer");
		speedometer_mask = atlas1.findRegion("rgb-mask");
		top_bar = atlas1.findRegion("top-band-for-sound,-pause-and-weapons");
		fuelNut = atlas1.findRegion("RepairCollectible");

		// Select car icons
		dashBoardDefaultIcons[1] = atlas1.findRegion("SPVanIcon");
		dashBoardDefaultIcons[2] = atlas1.findRegion("SPFiretruckIcon");
		dashBoardDefaultIcons[3] = atlas1.findRegion("SPMilliteryJeepIcon");
		dashBoardDefaultIcons[4] = atlas1.findRegion("SPTrailorIcon");

		// Each life slot is shifted by one against the region index: slot i reads Health i + 1.
		life[0] = atlas1.findRegion("Health", 1);
		life[1] = atlas1.findRegion("Health", 2);
		life[2] = atlas1.findRegion("Health", 3);
		life[3] = atlas1.findRegion("Health", 4);
		life[4] = atlas1.findRegion("Health", 5);
		life[5] = atlas1.findRegion("Health", 6);

		bloodSpot = atlas1.findRegion("blood-spot");

		// The indices are swapped against the field order: the white bridge is index 2 and the
		// yellow bridge is index 1.
		whiteBridge = atlas1.findRegion("bridge-", 2);
		yellowBridge = atlas1.findRegion("bridge-", 1);

		// heroCar and crashCar below use the same 0 to 4 order, so crashCar[i] is the wrecked form
		// of heroCar[i].
		heroCar[0] = atlas1.findRegion("1st-hero-car");
		heroCar[1] = atlas1.findRegion("2nd-Hero-car");
		heroCar[2] = atlas1.findRegion("3rd-hero-car");
		heroCar[3] = atlas1.findRegion("4th-hero-car");
		heroCar[4] = atlas1.findRegion("5th-hero-car");

		crashCar[0] = atlas1.findRegion("1st-hero-car-blast-");
		crashCar[1] = atlas1.findRegion("2nd-hero-car-blast");
		crashCar[2] = atlas1.findRegion("3rd-hero-car-blast");
		crashCar[3] = atlas1.findRegion("4th-hero-car-blast");
		crashCar[4] = atlas1.findRegion("5th-hero-car-blast");

		// Only the first four obstacle slots come from atlas1; slots 4 to 7 are filled from atlas2
		// further down.
		obstacleCars[0] = atlas1.findRegion("car-group-", 1);
		obstacleCars[1] = atlas1.findRegion("car-group-", 2);
		obstacleCars[2] = atlas1.findRegion("car-group-", 3);
		obstacleCars[3] = atlas1.findRegion("car-group-", 4);

		obstacleCarCrash[0] = atlas1.findRegion("car-group-1-blast");
		obstacleCarCrash[1] = atlas1.findRegion("car-group-2-blast");
		obstacleCarCrash[2] = atlas1.findRegion("car-group-3-blast");
		obstacleCarCrash[3] = atlas1.findRegion("car-group-4-blast");

		fireBallAnimation = new Animation(.1f, atlas1.findRegion("fireball-",
				1), atlas1.findRegion("fireball-", 2),
				atlas1.findRegion("fireball-", 3),
				atlas1.findRegion("fireball-", 4),
				atlas1.findRegion("fireball-", 5));

		// Eleven smoke frames with 0.08f as the first argument, where most animations in this
		// method pass 0.1f.
		fireBallSmoke = new Animation(.08f, atlas1.findRegion(
				"fireball-smoke-", 1), atlas1.findRegion("fireball-smoke-", 2),
				atlas1.findRegion("fireball-smoke-", 3),
				atlas1.findRegion("fireball-smoke-", 4),
				atlas1.findRegion("fireball-smoke-", 5),
				atlas1.findRegion("fireball-smoke-", 6),
				atlas1.findRegion("fireball-smoke-", 7),
				atlas1.findRegion("fireball-smoke-", 8),
				atlas1.findRegion("fireball-smoke-", 9),
				atlas1.findRegion("fireball-smoke-", 10),
				atlas1.findRegion("fireball-smoke-", 11));

		topLightAnimation = new Animation(.1f, atlas1.findRegion("top-light-",
				1), atlas1.findRegion("top-light-", 2),
				atlas1.findRegion("top-light-", 3),
				atlas1.findRegion("top-light-", 4),
				atlas1.findRegion("top-light-", 5));
		bloodSpread = new Animation(.1f, atlas1.findRegion("Blood spot -", 1),
				atlas1.findRegion("Blood spot -", 2),
				atlas1.findRegion("Blood spot -", 3),
				atlas1.findRegion("Blood spot -", 4),
				atlas1.findRegion("Blood spot -", 5),
				atlas1.findRegion("Blood spot -", 6));

		// Ten "gutterblast" frames in ascending order form the gutter fire.
		gutterFire = new Animation(.1f, atlas1.findRegion("gutterblast", 1),
				atlas1.findRegion("gutterblast", 2),
				atlas1.findRegion("gutterblast", 3),
				atlas1.findRegion("gutterblast", 4),
				atlas1.findRegion("gutterblast", 5),
				atlas1.findRegion("gutterblast", 6),
				atlas1.findRegion("gutterblast", 7),
				atlas1.findRegion("gutterblast", 8),
				atlas1.findRegion("gutterblast", 9),
				atlas1.findRegion("gutterblast", 10));

		// Texture Loading Code for Gameplay Screen Settings End

		// Texture Loading Code for Weapons, Gutter etc Setting Start

		atlas2 = manager.get("packer/pack2.txt", TextureAtlas.class);

		// atlas2 supplies the laser frames, zombies, remaining obstacle cars, road hazards and
		// weapon images.
		rollOverButton = atlas2.findRegion("RollOverButton");

		laserPower[0] = atlas2.findRegion("lesar-", 1);
		laserPower[1] = atlas2.findRegion("lesar-", 2);
		laserPower[2] = atlas2.findRegion("lesar-", 3);

		// Reuses the three laserPower regions just assigned, so it must stay after them.
		laser = new Animation(.1f, laserPower[0], laserPower[1], laserPower[2]);

		hurdleLightAnimation = new Animation(.2f, atlas2.findRegion(
				"Hurdle-light-blink-", 1), atlas2.findRegion(
				"Hurdle-light-blink-", 2), atlas2.findRegion(
				"Hurdle-light-blink-", 3), atlas2.findRegion(
				"Hurdle-light-blink-", 4), atlas2.findRegion(
				"Hurdle-light-blink-", 5), atlas2.findRegion(
				"Hurdle-light-blink-", 6), atlas2.findRegion(
				"Hurdle-light-blink-", 7), atlas2.findRegion(
				"Hurdle-light-blink-", 8));

		zombieCarBlastAnimation = new Animation(.4f, atlas2.findRegion(
				"car-hit-zombie-blast-", 1), atlas2.findRegion(
				"car-hit-zombie-blast-", 2), atlas2.findRegion(
				"car-hit-zombie-blast-", 3), atlas2.findRegion(
				"car-hit-zombie-blast-", 4));

		// Green zombies have two walk frames, while the grey and yellow ones below have three
		// each.
		zombies[0] = new Animation(.3f, atlas2.findRegion(
				"Green-Zombie-walk-", 1), atlas2.findRegion(
				"Green-Zombie-walk-", 2));

		zombies[1] = new Animation(.3f, atlas2.findRegion("Grey-zombie-", 1),
				atlas2.findRegion("Grey-zombie-", 2), atlas2.findRegion(
						"Grey-zombie-", 3));

		zombies[2] = new Animation(.3f, atlas2.findRegion("yellow-zombie-", 1),
				atlas2.findRegion("yellow-zombie-", 2), atlas2.findRegion(
						"yellow-zombie-", 3));

		// Fills obstacle slots 4 to 7; the last slot is the truck.
		obstacleCars[4] = atlas2.findRegion("car", 1);

		obstacleCars[5] = atlas2.findRegion("car", 2);
		obstacleCars[6] = atlas2.findRegion("car", 3);
		obstacleCars[7] = atlas2.findRegion("truck-", 1);

		zombieCrush[0] = atlas2.findRegion("Green-Zombie-death-");
		zombieCrush[1] = atlas2.findRegion("Grey-zombi-death-");
		zombieCrush[2] = atlas2.findRegion("Yellow-Zombie-Death-");

		obstacleCarCrash[4] = atlas2.findRegion("car1-crash");

		obstacleCarCrash[5] = atlas2.findRegion("car2-crash");
		obstacleCarCrash[6] = atlas2.findRegion("car3-crash");
		obstacleCarCrash[7] = atlas2.findRegion("truck-1-crash");

		// drum is frame 1 of "Drum-" and drumBlast uses frames 2 to 11; hurdle is "Hurdle-" 1 and
		// hurdleDown is "Hurdle-" 2.
		drum = atlas2.findRegion("Drum-", 1);
		hurdle = atlas2.findRegion("Hurdle-", 1);

		stopper = atlas2.findRegion("stoper-top");
		gutter = atlas2.findRegion("gutter");
		stopperDown = atlas2.findRegion("stoper-down");
		hurdleDown = atlas2.findRegion("Hurdle-", 2);

		drumBlast = new Animation(.1f, atlas2.findRegion("Drum-", 2),
				atlas2.findRegion("Drum-", 3), atlas2.findRegion("Drum-", 4),
				atlas2.findRegion("Drum-", 5), atlas2.findRegion("Drum-", 6),
				atlas2.findRegion("Drum-", 7), atlas2.findRegion("Drum-", 8),
				atlas2.findRegion("Drum-", 9), atlas2.findRegion("Drum-", 10),
				atlas2.findRegion("Drum-", 11));

		// Ten "1st-missile-" frames played in ascending order.
		longBowMissile = new Animation(.1f, atlas2.findRegion(
				"1st-missile-", 1), atlas2.findRegion("1st-missile-", 2),
				atlas2.findRegion("1st-missile-", 3), atlas2.findRegion(
						"1st-missile-", 4), atlas2.findRegion("1st-missile-",
						5), atlas2.findRegion("1st-missile-", 6), atlas2
						.findRegion("1st-missile-", 7), atlas2.findRegion(
						"1st-missile-", 8), atlas2.findRegion("1st-missile-",
						9), atlas2.findRegion("1st-missile-", 10));

		gutterSmoke = new Animation(.1f, atlas2.findRegion("gutter-smoke-", 1),
				atlas2.findRegion("gutter-smoke-", 2), atlas2.findRegion(
						"gutter-smoke-", 3), atlas2.findRegion(
						"gutter-smoke-", 4), atlas2.findRegion(
						"gutter-smoke-", 5), atlas2.findRegion(
						"gutter-smoke-", 6), atlas2.findRegion(
						"gutter-smoke-", 7), atlas2.findRegion(
						"gutter-smoke-", 8), atlas2.findRegion(
						"gutter-smoke-", 9), atlas2.findRegion(
						"gutter-smoke-", 10), atlas2.findRegion(
						"gutter-smoke-", 11));

		// Weapons Region start from here

		Ak47Still = atlas2.findRegion("AK-47-still");
		rocket = atlas2.findRegion("rocket");

		rocketFire = atlas2.findRegion("RocketBackFire");
		launcher = atlas2.findRegion("rocket-launcher");

		// Bullet-3 is also the last frame of bulletFire, giving a still bullet that matches the
		// end of that sequence.
		singleBullet = atlas2.findRegion("Bullet-", 3);

		// Lists "firetruck-superpower-" frame 4 twice, so the sequence has five entries from four
		// distinct regions.
		truckSuperPower = new Animation(.1f, atlas2.findRegion(
				"firetruck-superpower-", 1), atlas2.findRegion(
				"firetruck-superpower-", 2), atlas2.findRegion(
				"firetruck-superpower-", 3), atlas2.findRegion(
				"firetruck-superpower-", 4), atlas2.findRegion(
				"firetruck-superpower-", 4));

		// Two frames alternate between the firing image and the idle image.
		Ak47Firing = new Animation(.1f, atlas2.findRegion("AK-47--fire-time"),
				atlas2.findRegion("AK-47-still"));

		bulletFire = new Animation(.1f, atlas2.findRegion("Bullet-", 1),
				atlas2.findRegion("Bullet-", 2), atlas2.findRegion("Bullet-", 3));

		rocketBackFireAnimation = new Animation(.1f, atlas2.findRegion(
				"rocket-fire-", 1), atlas2.findRegion("rocket-fire-", 2),
				atlas2.findRegion("rocket-fire-", 3), atlas2.findRegion(

				"rocket-fire-", 4), atlas2.findRegion("rocket-fire-", 5));

		// Frames run 1, 2, 3, 4, 3, 2, 1, so the throw goes out and comes back and ends on the
		// frame it started with.
		maceThrowAnimation = new Animation(.1f, atlas2
				.findRegion("Mace_throw", 1), atlas2.findRegion("Mace_throw", 2),
				atlas2.findRegion("Mace_throw", 3), atlas2.findRegion(
						"Mace_throw", 4), atlas2.findRegion("Mace_throw", 3),
				atlas2.findRegion("Mace_throw", 2), atlas2.findRegion(
						"Mace_throw", 1));

		launcherChainAnimation = new Animation(.1f, atlas2.findRegion(
				"Trailor_chain_", 1), atlas2.findRegion("Trailor_chain_", 2),
				atlas2.findRegion("Trailor_chain_", 3));

		// Frames run 2, 1, 2, so the launcher starts and ends on frame 2 with frame 1 in between.
		launcherShootAnimation = new Animation(.1f, atlas2.findRegion(
				"rocket-launcher", 2), atlas2.findRegion("rocket-launcher", 1),
				atlas2.findRegion("rocket-launcher", 2));

		// Texture Loading Code for Weapons, Gutter etc Setting End

		// Texture Loading Code for Dashboard Settings Start

		atlas9 = manager.get("packer/pack9.txt", TextureAtlas.class);
		gameover = atlas9.findRegion("staticframe");

		redPatch = atlas9.findRegion("Red-patch-for-buttons");

		// Both icon arrays use the same "DBLAser" region at index 0.
		dashBoardDefaultIcons[0] = atlas9.findRegion("DBLAser");
		dashBoardSpecialIcons[0] = atlas9.findRegion("DBLAser");
		dashBoardSpecialIcons[1] = atlas9.findRegion("DBDeadBowIcon");
		dashBoardSpecialIcons[2] = atlas9.findRegion("DBlongBowIcon");
		dashBoardSpecialIcons[3] = atlas9.findRegion("DBFireballicon");

		// Nine blast frames, using 0.2f as the first argument instead of the usual 0.1f.
		CarBlastAnimation = new Animation(.2f, atlas9.findRegion("Blast-", 1),
				atlas9.findRegion("Blast-", 2), atlas9.findRegion("Blast-", 3),
				atlas9.findRegion("Blast-", 4), atlas9.findRegion("Blast-", 5),
				atlas9.findRegion("Blast-", 6), atlas9.findRegion("Blast-", 7),
				atlas9.findRegion("Blast-", 8), atlas9.findRegion("Blast-", 9));

		topFireAnimation = new Animation(.2f, atlas9.findRegion(
				"car-top-fire-after-burst-", 1), atlas9.findRegion(
				"car-top-fire-after-burst-", 2), atlas9.findRegion(
				"car-top-fire-after-burst-", 3), atlas9.findRegion(
				"car-top-fire-after-burst-", 4),atlas9.findRegion(
						"car-top-fire-after-burst-", 5), atlas9.findRegion(
				"car-top-fire-after-burst-", 6), atlas9.findRegion(
				"car-top-fire-after-burst-", 7));

		// A still missile region, separate from the eight-frame deadBowMissileSmoke built next.
		deadBowMissile = atlas9.findRegion("Deadbowmissilethrow");

		deadBowMissileSmoke = new Animation(.1f, atlas9.findRegion(
				"DeadBowBlast", 1), atlas9.findRegion("DeadBowBlast", 2),
				atlas9.findRegion("DeadBowBlast", 3), atlas9.findRegion(
						"DeadBowBlast", 4), atlas9.findRegion("DeadBowBlast", 5),
				atlas9.findRegion("DeadBowBlast", 6), atlas9.findRegion(
						"DeadBowBlast", 7), atlas9.findRegion("DeadBowBlast", 8));

		// Texture Loading Code for Dashboard Settings End

		atlas13 = manager.get("packer/pack13.txt", TextureAtlas.class);
		gamepause = atlas13.findRegion("PauseScreen");
		highScoreScreen = atlas13.findRegion("Highscore-Screen");

		// Backgroung Images Code start from here

		atlas = manager.get("packer/pack.txt", TextureAtlas.class);

		// The five backgrounds come from three atlases and are filled out of index order: 0 and 2
		// from pack, 3 and 1 from pack3, 4 from pack5; all five slots are set by the end.
		background[0] = atlas.findRegion("game Plateform day bg");
		background[2] = atlas.findRegion("bridge-and-river-plateform");

		atlas3 = manager.get("packer/pack3.txt", TextureAtlas.class);

		background[3] = atlas3.findRegion("sand-platform");
		background[1] = atlas3.findRegion("hole-plateform");

		atlas5 = manager.get("packer/pack5.txt", TextureAtlas.class);

		background[4] = atlas5.findRegion("line-platform");

		atlas10 = manager.get("packer/pack10.txt", TextureAtlas.class);

		// Two separate screen regions come from atlas10.
		missionCompleteScreen = atlas10.findRegion("Base");
		missionChooseScreen = atlas10.findRegion("AllMissionsScreen");

		// Backgroung Images Code End here

		newFont = new BitmapFont(Gdx.files.internal("data/newFont.fnt"),
				Gdx.files.internal("data/newFont.png"), false);

		// Each numbered font loads its own .fnt and .png pair in the same way.
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"),
				Gdx.files.internal("data/font.png"), false);

		font1 = new BitmapFont(Gdx.files.internal("data/font1.fnt"),
				Gdx.files.internal("data/font1.png"), false);

		font2 = new BitmapFont(Gdx.files.internal("data/font2.fnt"),
				Gdx.files.internal("data/font2.png"), false);

		font3 = new BitmapFont(Gdx.files.internal("data/font3.fnt"),
				Gdx.files.internal("data/font3.png"), false);

		font4 = new BitmapFont(Gdx.files.internal("data/font4.fnt"),
				Gdx.files.internal("data/font4.png"), false);

		font5 = new BitmapFont(Gdx.files.internal("data/font5.fnt"),
				Gdx.files.internal("data/font5.png"), false);

		font6 = new BitmapFont(Gdx.files.internal("data/font6.fnt"),
				Gdx.files.internal("data/font6.png"), false);

	}

	/**
	 * Creates every Sound and Music object straight from internal .ogg files, not through the
	 * AssetManager; load calls it, and each call makes new instances.
	 */
	public static void loadSound() {
		// Sounds are loaded fully into memory and suit short effects that can overlap.
		carStart = Gdx.audio.newSound(Gdx.files
				.internal("data/StartEngineSound.ogg"));

		collisionSound = Gdx.audio.newSound(Gdx.files
				.internal("data/CarCrash.ogg"));

		Ak47sound = Gdx.audio.newSound(Gdx.files.internal("data/AK-47.ogg"));

		blastSound = Gdx.audio.newSound(Gdx.files.internal("data/Blast.ogg"));

		collisionSound = Gdx.audio.newSound(Gdx.files
				.internal("data/CarCrash.ogg"));

		missionComplete = Gdx.audio.newSound(Gdx.files
				.internal("data/MiisionSound.ogg"));

		chainSawSound = Gdx.audio.newSound(Gdx.files
				.internal("data/Chainsaw.ogg"));

		fireballSound = Gdx.audio.newSound(Gdx.files
				.internal("data/Fireball.ogg"));

		laserSound = Gdx.audio.newSound(Gdx.files.internal("data/Laser.ogg"));

		missileSound = Gdx.audio.newSound(Gdx.files
				.internal("data/MissileSound.ogg"));

		RocketSound = Gdx.audio.newSound(Gdx.files
				.internal("data/Rocket.ogg"));

		speedUp = Gdx.audio.newSound(Gdx.files.internal("data/Speedup.ogg"));

		zombieSquash = Gdx.audio.newSound(Gdx.files
				.internal("data/ZombieSecondSound.ogg"));

		collectableSound = Gdx.audio.newSound(Gdx.files
				.internal("data/CollectibleSound.ogg"));

		gutterFireSound = Gdx.audio.newSound(Gdx.files
				.internal("data/Gutterfire.ogg"));

		// Music objects stream from the file; menu music loops at half volume.
		menuMusic = Gdx.audio.newMusic(Gdx.files
				.internal("data/MainMenuMusic.ogg"));
		menuMusic.setLooping(true);
		menuMusic.setVolume(.5f);

		// Gameplay music loops at 0.7 volume, the loudest of the four tracks.
		gameScreenSound = Gdx.audio.newMusic(Gdx.files
				.internal("data/Gameplay.ogg"));
		gameScreenSound.setLooping(true);
		gameScreenSound.setVolume(.7f);

		// The engine loop plays at 0.6 volume so it sits under the gameplay music.
		carEngineSound = Gdx.audio.newMusic(Gdx.files
				.internal("data/CarEngineSound.ogg"));
		carEngineSound.setVolume(.6f);
		carEngineSound.setLooping(true);

		// Result screen music also loops at 0.6.
		resultScreen = Gdx.audio.newMusic(Gdx.files
				.internal("data/ResultScreen.ogg"));
		resultScreen.setVolume(.6f);
		resultScreen.setLooping(true);

	}

	/**
	 * Needs a non-null Music, so loadSound must have run first.
	 */
	public static void playMusic(Music music) {
		music.play();
	}

	/**
	 * In libGDX, stopping a Music rewinds it, so the next playMusic starts from the beginning
	 * instead of resuming.
	 */
	public static void stopMusic(Music music) {
		music.stop();
	}

	/**
	 * The id returned by Sound.play is discarded, so one playing instance cannot be stopped or
	 * adjusted on its own later.
	 */
	public static void playSound(Sound sound) {
		sound.play();
	}

	/**
	 * Sound.stop without an id stops every playing instance of that sound.
	 */
	public static void stopSound(Sound sound) {
		sound.stop();
	}

	/**
	 * Wraps the whole texture in a region and stores it under id, replacing any earlier picture
	 * with that id; fbImages is only created by load, so calling this before load throws a
	 * NullPointerException.
	 */
	public static void addFBImage(String id, Texture txt) {
		fbImages.put(id, new TextureRegion(txt));
	}

	/**
	 * Declared after the methods, which Java allows for static fields; load fills most of these,
	 * and each one stays null until load assigns it.
	 */
	public static TextureRegion volumeIcon, volumeFinish, gameoverCoin,
			boxMissionCompleteScreen, fbImage, highScoreScreen,
			gameoverBg, gameover, gutter, drum, hurdle, stopper, stopperDown,
			rollOverButton, hurdleDown, Ak47Still, gamepause, arrow,
			deadBowMissile, gift, laser_Power, missionCompleteScreen;

}
