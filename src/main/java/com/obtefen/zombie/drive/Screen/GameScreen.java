/*
 * Runs one play session of the driving game as a six-state machine (ready, running, paused, over,
 * gift, stats) kept in the static state field. Each frame, update sends input and game logic to
 * the handler for the current state. present then draws the world through the renderer and adds
 * that state's overlay in 480x800 GUI units. While running, left-half touches drive nitro and
 * right-half touches fire the chosen weapon. Once state reads GAME_OVER, run statistics go into
 * PreferencesStorage, completed missions are shown one card every four seconds with level unlocks,
 * and the screen ends on a scrollable stats view drawn by fbWorld.
 */
package com.obtefen.zombie.drive.Screen;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.Objects.Bullet;
import com.obtefen.zombie.drive.Objects.DeadBowMissile;
import com.obtefen.zombie.drive.Objects.FireBall;
import com.obtefen.zombie.drive.Objects.HeroCar;
import com.obtefen.zombie.drive.Objects.LongBowMissile;
import com.obtefen.zombie.drive.Objects.Rocket;
import com.obtefen.zombie.drive.Objects.SpecialWeapon;
import com.obtefen.zombie.drive.ZombieDrive;
import com.obtefen.zombie.drive.logic.FacebookScoreWorld;
import com.obtefen.zombie.drive.logic.MissionTracker;
import com.obtefen.zombie.drive.logic.PreferencesStorage;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.logic.World;
import com.obtefen.zombie.drive.logic.WorldRenderer;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class GameScreen extends Screen {
	//GameScreen State
	public static final int GAME_READY = 0;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_OVER = 3;
	/**
	 * GAME_GIFT and GAME_STATS are instance constants rather than static, but update and present
	 * compare them against the same state field as the other four.
	 */
	public final int GAME_GIFT = 4;
	public final int GAME_STATS = 5;
	/**
	 * Static, so each new GameScreen resets it to GAME_READY in its constructor, and code outside
	 * any instance can read or change it; updateRunning reads it back after the world step to
	 * detect the end of a run.
	 */
	public static int state;
	//MISC
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	/**
	 * Drives the golden skull tweens built by createAnimation; they only advance while present
	 * calls update on it each frame.
	 */
	private final TweenManager tweenManager = new TweenManager();
	SpriteBatch batcher;

	/**
	 * Counts up while a mission card's highlight box is shown, and presentGameOver hides the box
	 * after two seconds.
	 */
	public float timerAnimation;
	public boolean showAnimation;
	/**
	 * Index of the mission-progress skull (0 to 3) that is lit; it starts from the saved
	 * missionStatus and, on reaching 4, wraps to 0 and raises the level.
	 */
	public int textNumber;
	/**
	 * Index into missiontracker.missionComplete and missionNames of the completed-mission card on
	 * screen; presentGameOver leaves the card view once it reaches the list size.
	 */
	public int gameOverTracker;
	public boolean showUnlockText;
	public String unlockText;

	public boolean scrollButton;
	public int deadBowShot;
	public int laserShot;

	public static int totalScore;
	public boolean showTute = false;

	/**
	 * turnRight, turnLeft and theta swing the phone image of tutorial step 0; see checkTuteEnable.
	 */
	public boolean turnRight =true;
	public boolean turnLeft;
	public float theta;
	/**
	 * Set when bullets or rockets are launched; nothing in this class clears it.
	 */
	static public boolean fire;
	public boolean turnSpecial=false;

	public String scoreString="";
	public int dist;

	public float showAnimationTimer;
	CameraController controller;
	GestureDetector gestureDetector;

	FacebookScoreWorld fbWorld;
	Sprite goldenSkull;

	public String speedCount = "";
	public String highScoreString;
	public int margin;
	public int laserFire;
	public boolean loadingScores;

	/**
	 * The y value the stats camera is eased toward by lerp after it is dragged past fbworldMin or
	 * fbworldMax.
	 */
	public float worldDestination;
	float y0;
	/**
	 * Static pair set once, at the first laser, mace or wave shot while weaponFire is false,
	 * recording the hero car's y at that moment.
	 */
	public static boolean weaponFire;
	public static float travelledWithOutWeapons;

	public String missileCount;
	public int level;
	ArrayList<String> missionNames;
	public int tuteState;
	public long showTuteTime;
	public long gameStart;
	public long gamePlayTime;
	public boolean once;
	public long fireTime;


	/**
	 * Vertical limits for the stats camera's y; updateStats eases the camera back whenever it
	 * leaves this range and no drag is active.
	 */
	float fbworldMax;
	float fbworldMin;
	//World
	World.WorldListener worldListener;
	World world;
	WorldRenderer renderer;

	MissionTracker missiontracker;

	//Buttons
	Rectangle giftBounds;
	Rectangle ignore;
	Rectangle comment;
	Rectangle normalMode;

	Rectangle pauseBounds;	Rectangle quitBounds ;
	Rectangle menuPause ;
	Rectangle restartPause ;
	Rectangle resumePause ;

	Rectangle missionScreen ;
	Rectangle unlockScreenGameOver;
	Rectangle mainMenuGameOver;

	//Assets
	TextureRegion dashboarIcon;
	/**
	 * Interpolation factor for lerp, kept between calls.
	 */
	public float delta;
	/**
	 * True when the latest new touch had a pointer in the left half; it enables nitro while that
	 * finger stays down.
	 */
	public boolean nos;

	/**
	 * True while a drag is moving the stats camera; processKeyForFBScroll clears it once pointer 0
	 * lifts, which lets updateStats pull the camera back in bounds.
	 */
	public boolean pan;

	/**
	 * Set by the gesture callbacks below; processKey reads it to keep or end nitro.
	 */
	public boolean touchDown;

	public GameScreen(final Game game) {
		super(game);
		state = GAME_READY;
		// A 480x800 camera centred at (240, 400) maps unprojected touches to 0..480 by 0..800 with
		// the origin at bottom left, the space every Rectangle bound below uses.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480/2, 800/2, 0);
		touchPoint = new Vector3();
		batcher = game.batch;
		controller = new CameraController();
		gestureDetector = new GestureDetector(controller) { 
			// Returning false leaves key events unconsumed by the detector.
			@Override
			public boolean keyDown (int keycode) { 
				return false;
			}};
			// The gesture detector becomes the input processor; polling through Gdx.input keeps
			// working beside it, and catching the back key stops the platform's default back
			// handling.
			Gdx.input.setInputProcessor(gestureDetector);
			Gdx.input.setCatchBackKey(true);

			fbWorld = new FacebookScoreWorld(batcher, game,this);

			goldenSkull = new Sprite(Assets.goldenSkull);
			// A centred origin makes any scale or rotation applied to the sprite act about its
			// middle.
			goldenSkull.setOrigin(goldenSkull.getWidth() / 2, goldenSkull.getHeight() / 2);
			level = PreferencesStorage.level;
			textNumber = PreferencesStorage.missionStatus;

			gameOverTracker = 0;
			missionNames = game.missionNames;
			//world Listener
			worldListener = new World.WorldListener(){
				public void blastSound() {
					Assets.blastSound.play(1.0f);
				}
				public void collision() {
					Assets.playSound(Assets.collisionSound);
				}
				@Override
				public void fireBallSound() {
					Assets.playSound(Assets.fireballSound);
				}
				@Override
				public void gameScreenMusic() {
					Assets.playMusic(Assets.gameScreenSound);
				}
				@Override
				public void missileFireSound() {
					Assets.playSound(Assets.missileSound);
				}
				@Override
				public void collectableSound() {
					Assets.playSound(Assets.collectableSound);				}
				@Override
				public void vibrate() {
					Gdx.input.vibrate(100);
				}
				@Override
				public void carStart() {
					Assets.playSound(Assets.carStart);				
				}
				@Override
				public void gutterSound() {
					Assets.gutterFireSound.play(1.0f);				}
				@Override
				public void zombieSquash() {
					Assets.zombieSquash.play(0.6f);				}
				@Override
				public void speedUp() {
					Assets.playSound(Assets.speedUp);
				}
				@Override
				public void laserHit() {
					Assets.playSound(Assets.laserSound);
				}
				@Override
				public void maceHit() {
					Assets.playSound(Assets.chainSawSound);
				}
				@Override
				public void bulletHit() {
					Assets.playSound(Assets.Ak47sound);
				}
				@Override
				public void missionComplete() {
					Assets.playSound(Assets.missionComplete);
				}
				@Override
				public void rocketFire() {
					Assets.playSound(Assets.RocketSound);
				}
			};
			//world
			world = new World(worldListener);
			renderer = new WorldRenderer(batcher, world);
			missiontracker = new MissionTracker(world,game);

			//Buttons
			giftBounds = new Rectangle(0, 700, 65, 65);
			ignore = new Rectangle(61,305,172,54);
			comment = new Rectangle(283,305,172,54);

			normalMode = new Rectangle(0, 0, 170, 60);
			pauseBounds = new Rectangle(400, 750, 80, 50);
			menuPause = new Rectangle(128, 172, 213, 53);
			restartPause = new Rectangle(128, 304, 213, 53);
			resumePause = new Rectangle(128, 440, 213, 53);

			missionScreen = new Rectangle(14,117,213,54);
			unlockScreenGameOver = new Rectangle(248,117,213,54);
			mainMenuGameOver = new Rectangle(120, 45, 213, 54);

			//Assets
			dashboarIcon = Assets.dashBoardDefaultIcons[HeroCar.assetType];

			//Sounds
			if(Settings.soundEnabled){
				Assets.playMusic(Assets.gameScreenSound);
			}
			scoreString="";
			highScoreString="";
			dist = 0;
			margin = 0;
			laserFire=0;
			totalScore=0;
			worldDestination =0;
			// The dashboard count; changeWeapon refreshes it on every running frame.
			missileCount= "" + world.heroCar.defaultCount;
			// Start time used at game over both for the session play time and for the
			// actionResolver.analysisForFlurry call.
			gamePlayTime = System.currentTimeMillis();
			
			// By default the stats camera may sit between 380 and 400. When signed in with more
			// than three user names the lower bound drops with the list length, e.g. 10 names give
			// 400 - 10 - 342 = 48. With three or fewer, both bounds are 400.
			fbworldMax= 400;
			fbworldMin =  380;
			
			if(ZombieDrive.actionResolver != null && ZombieDrive.actionResolver.isFacebookSignedIn()){
				if(Settings.userNames.length > 3){
					fbworldMin = 400 - Settings.userNames.length - 342;
				}
				else{
					fbworldMin = 400;
				}
			}
			
			if(ZombieDrive.actionResolver != null){
				ZombieDrive.actionResolver.currentScreen("Game Screen");
			}
			
			
			// Special weapon types 1 to 4 start the run with five special shots; type 0 and any
			// other value keep whatever spCount the hero car started with.
			switch (SpecialWeapon.assetType) {
			case 0:
				break;
			case 1:
				world.heroCar.spCount = 5;
				break;
			case 2:
				world.heroCar.spCount = 5;
				break;
			case 3:
				world.heroCar.spCount = 5;
				break;
			case 4:
				world.heroCar.spCount = 5;
				break;
			default:
				break;
			}

	}
	@Override
	public void update(float deltaTime) {
		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_OVER:
			updateGameOver(deltaTime);
			break;
		case GAME_GIFT:
			updateGift(deltaTime);
			break;
		case GAME_STATS:
			updateStats(deltaTime);
			break;
		}
	}
	//Update when game started
	private void updateReady() {
		// Any new touch starts the run; the car start sound and engine music play only with sound
		// enabled.
		if (Gdx.input.justTouched()) {
			state = GAME_RUNNING;
			if(Settings.soundEnabled){
				worldListener.carStart();
				Assets.playMusic(Assets.carEngineSound);	
			}
		}
	}
	public float statetime;
	private void updateRunning(float deltaTime) {
		checkTuteEnable();

		// statetime gathers frame time, and once it passes a second the fuel bar shrinks by 2 and
		// the timer restarts at 0, dropping the remainder; with 0.4 s frames the sums are 0.4,
		// 0.8, 1.2, then a drain and a reset.
		statetime+=deltaTime;
		if (statetime >= 1 && world.fuelbarWidth >= 0){
			statetime =0;
			world.fuelbarWidth = world.fuelbarWidth -2;

		}
		// The distance score is the car's y position truncated to an int.
		dist = (int) world.heroCar.position.y;
		speedCount= world.speedCount +"";

		scoreString= dist+ "";

		// A laser shot stays in FIRE for 500 ms after processKey records fireTime, then returns to
		// HOLD, which is the state processKey needs to fire the laser again.
		if(world.laser.state == world.laser.FIRE && fireTime + 500 < System.currentTimeMillis()  ){
			world.laser.state=world.laser.HOLD;
		}
		
		changeWeapon();
		processKey();
		
		// On Android the accelerometer's X axis steers; elsewhere the arrow keys give a fixed 5 or
		// -5, and RIGHT wins if both are held because it is checked last.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			world.update(deltaTime, Gdx.input.getAccelerometerX());
		} else {
			float accel = 0;
			if (Gdx.input.isKeyPressed(Keys.LEFT))
				accel = 5f;
			if (Gdx.input.isKeyPressed(Keys.RIGHT))
				accel = -5f;
			world.update(deltaTime, accel);
		}
		//changing state
		if (GameScreen.state == GAME_OVER) {
			// Run totals are added to PreferencesStorage before setPreferences below stores them.
			Game.sessionPlayTIme = Game.sessionPlayTIme + (System.currentTimeMillis() - gamePlayTime);
			PreferencesStorage.totalRun += world.distanceTravelled;
			PreferencesStorage.laserShot += laserShot;
			PreferencesStorage.deadBowShot += deadBowShot;
			PreferencesStorage.longBowShot += world.longBowShot;
			PreferencesStorage.fireballShot += world.fireballShot;
			PreferencesStorage.zombieKilled += (world.zombieCrushed+world.zombieKillByWeapon);
			PreferencesStorage.totalCarsCrushed += world.obstacleCarCrushed;

			// Each cleared mission id is removed from the missions still to show and its display
			// name is queued for the game-over cards; the remaining list is then saved to
			// game.file.
			missiontracker.checkMissionsAccomplished();
			for(int i = 0; i < missiontracker.missionComplete.size();i++){
				int missionCleared = missiontracker.missionComplete.get(i);
				int indexToDelete = game.missionToComplete.missionShowText.indexOf(missionCleared);
				game.missionToComplete.missionShowText.remove(indexToDelete);
				String name = game.missionCompletedMap.get(missionCleared);
				missionNames.add(name);
			}
			
			game.saveModel(game.file, game.missionToComplete.missionShowText);
			PreferencesStorage.setPreferences();
			// Example: 5 crushed and 3 weapon kills with distance 1200 at level 2 give (8 * 100 +
			// 1200) * 3 = 6000.
			totalScore = ((world.zombieCrushed+world.zombieKillByWeapon) * 100 + world.distanceTravelled) * (PreferencesStorage.level+1);
			// Shows the higher of this run's score and highscores[0], prefixed with a space.
			if (totalScore>= Settings.highscores[0] )
				highScoreString="" + " " + totalScore;
			else
				highScoreString="" + " " + Settings.highscores[0];
			
			if (ZombieDrive.actionResolver != null) {
				ZombieDrive.actionResolver.analysisForFlurry(dist, System.currentTimeMillis() - gamePlayTime,laserFire);
			}
			
			// Starts the skull tween at the slot of the current progress, e.g. textNumber 2 gives
			// margin 160 and x 234.
			createAnimation(textNumber *80);
			game.saveScore1(totalScore);
		}

	}
	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			// Unproject turns screen pixels into guiCam units before the button tests; each branch
			// returns, so a touch acts on one button at most.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));	
			if (OverlapTester.pointInRectangle(resumePause, touchPoint.x, touchPoint.y)) {
				state = GAME_RUNNING;
				Assets.playMusic(Assets.carEngineSound);	

				return;
			}else if (OverlapTester.pointInRectangle(menuPause, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.gameScreenSound);
				Assets.stopMusic(Assets.carEngineSound);
				game.setScreen(new MainMenuScreen(game));
				batcher.dispose();
				return;
			}else if (OverlapTester.pointInRectangle(restartPause, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.gameScreenSound);
				Assets.stopMusic(Assets.carEngineSound);
				game.setScreen(new GameScreen(game));
				return;
			}
		}
	}
	private void updateGameOver(float deltaTime) {
		// statetime is shared with the fuel timer and is not reset on entering this state, so up
		// to a second carries over and the first tick can come early.
		statetime +=deltaTime;
		// Every four seconds the next skull lights, gameOverTracker moves to the next completed
		// mission, the highlight box is shown again and the saved missionStatus follows
		// textNumber.
		if(statetime >= 4){
			statetime =0;
			textNumber++;
			if(textNumber < 4){
				margin = textNumber *80;
				createAnimation(margin);
			}
			gameOverTracker++;
			showAnimation = true;
			PreferencesStorage.missionStatus= textNumber;
			showUnlockText = false;
			if(Settings.soundEnabled){
				worldListener.missionComplete();
			}
		}
		// Lighting the fourth skull completes a level: progress returns to 0, level rises up to a
		// cap of 16, and below level 12 one item unlocks by level % 3 (1 a car, 2 a track, 0 a
		// weapon) at the index game.whatUnlockMap gives. E.g. reaching level 5 gives 5 % 3 = 2, a
		// track.
		if(textNumber == 4){
			textNumber = 0;
			margin=0;
			createAnimation(margin);
			if(level < 16){
				level++;
				PreferencesStorage.level++;
			}
			PreferencesStorage.missionStatus= textNumber;

			if(level < 12){
				int unlock = level % 3;
				if(unlock == 1){
					int index = game.whatUnlockMap.get(level);
					Settings.carUnlock[index] = true;		
				}
				else if(unlock == 2){
					int index = game.whatUnlockMap.get(level);
					Settings.trackUnlock[index] = true;
				}
				else{
					int index = game.whatUnlockMap.get(level);
					Settings.weaponUnlock[index] = true;
				}
				showUnlockText = true;
				unlockText = game.unLocksTextMap.get(level);
			}
		}

	}
	private void updateStats(float deltaTime) {
		// fbWorld updates first; then, unless a drag is active, the camera eases back toward
		// whichever bound it crossed.
		fbWorld.update(deltaTime);
		
		if(!pan && fbWorld.cam.position.y > fbworldMax){
			worldDestination = fbworldMax;	
			lerp(deltaTime);
		}
		else if(!pan && fbWorld.cam.position.y < fbworldMin){
			worldDestination = fbworldMin;

			lerp(deltaTime);
		}
		
		// Each game-over button stops both music tracks, switches screen and returns.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(missionScreen, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.gameScreenSound);
				Assets.stopMusic(Assets.carEngineSound);
				game.setScreen(new MissionSelectScreen(game));
				batcher.dispose();
				return;
			}else if (OverlapTester.pointInRectangle(unlockScreenGameOver, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.gameScreenSound);
				Assets.stopMusic(Assets.carEngineSound);
				game.setScreen(new UnlocksSelectScreen(game));
				batcher.dispose();
				return;
			}
			else if (OverlapTester.pointInRectangle(mainMenuGameOver, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.carEngineSound);
				Assets.stopMusic(Assets.gameScreenSound);
				game.setScreen(new MainMenuScreen(game));
				batcher.dispose();
				return;
			}
		}
		
		// Runs every frame after the button checks, so the drag state follows the finger.
		processKeyForFBScroll();
		
	}
	public void updateGift(float deltaTime) {
		// ignore resumes the run, comment calls actionResolver.openUri and stays in this view, and
		// normalMode leaves for the main menu.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if (OverlapTester.pointInRectangle(ignore, touchPoint.x, touchPoint.y)) {
				state = GAME_RUNNING;
				return;
			}else if (OverlapTester.pointInRectangle(comment, touchPoint.x, touchPoint.y)) {
				if(ZombieDrive.actionResolver != null){
					ZombieDrive.actionResolver.openUri();
				}
				return;
			}else if (OverlapTester.pointInRectangle(normalMode, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.carEngineSound);
				Assets.stopMusic(Assets.gameScreenSound);
				game.setScreen(new MainMenuScreen(game));
			   batcher.dispose();

				return;
			}
		}
	}
	@Override
	public void present(float deltaTime) {
		// Tweens advance by the raw graphics delta rather than the deltaTime passed in.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The world is drawn first with the renderer's own setup; the GUI overlay is then drawn
		// with guiCam's projection inside the single begin/end pair that every present method
		// below relies on.
		renderer.render();
		guiCam.update();
		
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_OVER:
			presentGameOver(deltaTime);
			break;
		case GAME_GIFT:
			presentGift();
			break;
		case GAME_STATS:
			presentGameStats();
			break;
		}
		batcher.end();
	}
	//Present when game is Started
	private void presentReady() {
		batcher.draw(Assets.tap2Start.getKeyFrame(0), 115, 370);
	}
	/**
	 * Drawing goes back to front, so the tutorial overlay sits under the top bar and dashboard.
	 */
	private void presentRunning() {	
		presentTute();
		batcher.draw(Assets.top_bar, 0, 754, 480, 46);
		batcher.draw(Assets.fuelbarBase, 130, 764);
		batcher.draw(Assets.number, 46, 694);	
		batcher.draw(Assets.gift,0,700);
		// The bar's drawn width is world.fuelbarWidth itself, and the blinking frame is added once
		// it falls below 50.
		batcher.draw(Assets.fuelbar, 175, 769, world.fuelbarWidth, 23);
		if(world.fuelbarWidth < 50){
			batcher.draw(Assets.fuelBlinkAnimation.getKeyFrame(0),172,770);
		}
		batcher.draw(Assets.meter_bckgrnd, 0, 0, 480, 102);
		batcher.draw(dashboarIcon,70- dashboarIcon.getRegionWidth()/2, 35);
		// Mask and needle are rotated about the given origins by angles the world computes.
		batcher.draw(Assets.speedometer_mask, 338, 0, 54, 0,108, 56, 1, 1, world.thetaMask);
		batcher.draw(Assets.meter_needle, 378.5f, 2, 14, 9, 25, 74, 1, 1, world.thetaNeedle);
		Assets.font3.draw(batcher, missileCount, 57, 28);
		Assets.font3.draw(batcher, speedCount , 395, 22);
		// world.fuelCount indexes Assets.life, so it must stay within that array's bounds.
		batcher.draw(Assets.life[world.fuelCount],170,10,104,59);
		Assets.font2.draw(batcher, scoreString,2,796);
		Assets.font5.draw(batcher, "II", 452, 796);
		if(world.showSpeedingText){
			batcher.draw(Assets.speedingUp.getKeyFrame(0),154, 600);
		}
	}
	private void presentPaused() {
		batcher.draw(Assets.gamepause, 0, 0, 480, 800);
	}
	/**
	 * Changes state as well as drawing: once every completed mission card has been shown, or if
	 * none exist, it resets counters, saves preferences and settings, clears both mission lists
	 * and moves to GAME_STATS.
	 */
	private void presentGameOver(float deltaTime) {
		int leftMargin = 0;
			if(missiontracker.missionComplete.size() > gameOverTracker ){
				batcher.draw(Assets.missionCompleteScreen ,0,0);
				batcher.draw(Assets.boxMissionCompleteScreen, 13,550);
				Assets.newFont.draw(batcher,"Mission Completed ",140,765);
				if(showAnimation){
					timerAnimation += deltaTime;
					batcher.draw(Assets.missionAnimationBox.getKeyFrame(0),13,548);
					if(timerAnimation >= 2){
						timerAnimation = 0;
						showAnimation = false;
					}
				}
				// missionNames and missionComplete are filled together in updateRunning, so the
				// same index selects a mission and its name.
				Assets.font5.draw(batcher," " + missionNames.get(gameOverTracker),25,620+Assets.font5.getLineHeight());

				Assets.font4.draw(batcher,"Levels", 160,475 + Assets.font4.getLineHeight());
				// level indexes levelTextString, so that array needs an entry for every level up
				// to 16.
				Assets.font4.draw(batcher, game.levelText.levelTextString[level], 170,400);
				if(showUnlockText){
					batcher.draw(Assets.unlockTextAnimation.getKeyFrame(0),50,140 - Assets.font4.getLineHeight(), 136,40);
					Assets.font4.draw(batcher, unlockText + "", 210, 150);
				}	
				// Four silver skulls at x 74, 154, 234 and 314, 80 apart; golden skulls then cover
				// slots 0 to textNumber, and a sparkle marks the newest.
				for(int i = 0 ; i <=3 ;i++){
					batcher.draw(Assets.silverSkull, 74 + leftMargin ,260,68,69);
					leftMargin = leftMargin + 80;
				}

				leftMargin=0;

				for(int i = 0 ; i <textNumber +1; i++){
					batcher.draw(Assets.goldenSkull, 74 + leftMargin ,260,68,69);
					// The tweened goldenSkull sprite is drawn at its current animated position on
					// each pass.
					goldenSkull.draw(batcher);
					leftMargin = leftMargin + 80;
				}
				batcher.draw(Assets.sparkleAnimation.getKeyFrame(0), 74 +  textNumber *80 ,260,68,69);
			}	else {
				gameOverTracker=0;
				statetime = 0;
				PreferencesStorage.setPreferences();
				Settings.save();
				missiontracker.missionComplete.clear();
				missionNames.clear();
				state = GAME_STATS;
			}
	}
	/**
	 * Five background rows 83 units apart, from y 583 down to 251.
	 */
	private void presentGameStats() {
		int moveY = 0;
		for(int i = 0; i < 5; i++){
			batcher.draw(Assets.gameoverBg, 22, 583 - moveY );
			moveY += 83;
		}
		// The batch is ended before fbWorld.render and restarted with guiCam's projection after
		// it, so present's final batcher.end still closes an open batch.
		batcher.end();
		fbWorld.render();	
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		batcher.draw(Assets.gameover, 0, 0);
		Assets.font4.draw(batcher, totalScore + "", 290, 713 + Assets.font4.getLineHeight());	
	}
	public void presentGift() {
		batcher.draw(Assets.highScoreScreen, 0, 0);
		batcher.draw(Assets.box, 16,588);
		batcher.draw(Assets.thanks, 50, 400);
		batcher.draw(Assets.button, 40, 300);
		batcher.draw(Assets.ignore, 61, 305);
		batcher.draw(Assets.button, 265, 300);
		batcher.draw(Assets.comment, 278, 305);
	}
	/**
	 * Draws only while the first tutorial is unfinished and checkTuteEnable has shown a step;
	 * steps 1 and 2 blink their text once a second by flipping showAnimation.
	 */
	public void presentTute() {
		if(!Settings.tuteEnabled[0] && showTute){
			switch (tuteState) {
			case 0:	
				batcher.draw(Assets.bloodPatch, 135, 360);
				batcher.draw(Assets.tiltToSteerText, 170, 402);
				batcher.draw(Assets.arrow, 270, 550);
				// The negative width mirrors the second arrow horizontally.
				batcher.draw(Assets.arrow, 213, 550, -93, 46);
				batcher.draw(Assets.phone, 200, 490, 39, 40, 78, 139, 1, 1, theta);
				break;
			case 1:
				showAnimationTimer += Gdx.graphics.getDeltaTime();
				if(showAnimationTimer >1){
					showAnimation = (showAnimation) ? false : true;
					showAnimationTimer = 0;
				}
				if(showAnimation){
					batcher.draw(Assets.bloodPatch, 273, 270);
					batcher.draw(Assets.shootMissileText, 318, 300);
				}
				batcher.draw(Assets.thumb, 480, 60,-200,141);
				break;
			case 2:
				showAnimationTimer += Gdx.graphics.getDeltaTime();
				if(showAnimationTimer >1){
					showAnimation = (showAnimation) ? false : true;
					showAnimationTimer = 0;
				}
				if(showAnimation){
					batcher.draw(Assets.bloodPatch, 5, 262);
					batcher.draw(Assets.boostNitroText, 40,298);
				}
				batcher.draw(Assets.thumb, 0, 60);
				break;
			case 3:
				batcher.draw(Assets.arrow, 135, 70,-93,46);
				batcher.draw(Assets.bloodPatch, 0,120);
				batcher.draw(Assets.changeWeaponText, 20,150);
				break;
			case 4:
				batcher.draw(Assets.bloodPatch, 140,360);
				batcher.draw(Assets.collectFuelText, 160, 386);
				break;
			case 5:
				batcher.draw(Assets.bloodPatch, 127,467,228,115);
				batcher.draw(Assets.collectHealthText, 154, 490);
				break;
			case 6:
				batcher.draw(Assets.bloodPatch, 120,587);
				batcher.draw(Assets.driveOverZombieText, 145, 600);
				break;
			case 7: 
				batcher.draw(Assets.bloodPatch, 120,477);
				batcher.draw(Assets.burnObstaclesText, 140, 500);
				break;
			case 8: 
				batcher.draw(Assets.bloodPatch, 120,577);
				batcher.draw(Assets.goodToGo, 155, 600);
				break;
				
			default:
				break;
			}
		}
	}
	@Override
	public void pause() {
		// Only a running game pauses; the other states keep going.
		if (state == GAME_RUNNING)
			state = GAME_PAUSED;
	}
	@Override
	public void resume() {
		if (state == GAME_OVER)
			state = GAME_OVER;
	}
	@Override
	public void dispose() {

	}
	@Override
	public void backKeyPressed() {

	}
	/**
	 * The gesture callbacks only set flags (touchDown, pan) or start nitro; each returns false so
	 * the detector keeps processing the gesture.
	 */
	class CameraController extends GestureDetector.GestureAdapter{

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			touchDown = true;

			return false;
		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			touchDown = false;

			return false;
		}

		@Override
		public boolean longPress(float x, float y) {
			// A long press while nos is set turns nitro on at once and sets once, so that
			// processKey later switches it off.
			touchDown = true;
			if(nos) {
				once = true;
				world.heroCar.nitro_state = world.heroCar.NOS_ON;
			}
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			touchDown = false;
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			pan = true;
			// Drag steps of 10 pixels or less are ignored; larger ones move the stats camera by
			// 1.5 times the step.
			if(Math.abs(deltaY)> 10){
				fbWorld.cam.position.y = fbWorld.cam.position.y + deltaY * 1.5f; 
			}
			
			return false;
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			return false;
		}
	}
	/**
	 * Runs on each running frame until tuteEnabled[0] is set. theta swings the phone image by +3
	 * per frame up to 30, then by -0.2 per frame down to -30, then back. Each step starts when the
	 * car's y enters a 5-unit window (20 to 25, 100 to 105 and so on), and it stays up for 9
	 * seconds after the last frame inside the window. Passing 1100 to 1105 marks the tutorial
	 * done.
	 */
	public void checkTuteEnable(){
		if(!Settings.tuteEnabled[0]){
			if(theta < 30 && turnRight){
				theta = theta + 3f;
			}	else{
				turnRight= false;
				turnLeft = true;

			}

			if(theta > -30 && turnLeft){
				theta = theta - 0.2f;
			}	
			else{
				turnLeft = false;
				turnRight= true;
			}

			if(world.heroCar.position.y > 20 && world.heroCar.position.y < 25 ){
				tuteState = 0;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}

			if(world.heroCar.position.y > 100 && world.heroCar.position.y < 105 ){
				showTute = true;
				tuteState = 1;
				showAnimation= true;
				showTuteTime = System.currentTimeMillis();
			}

			if(world.heroCar.position.y > 250 && world.heroCar.position.y < 255 ){
				tuteState = 2;
				showTute = true;
				showAnimation= true;
				showTuteTime = System.currentTimeMillis();
			}
			if(world.heroCar.position.y > 400 && world.heroCar.position.y <  405){
				tuteState = 3;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}
			if(world.heroCar.position.y > 585 && world.heroCar.position.y < 590 ){
				tuteState = 4;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}
			if(world.heroCar.position.y > 680 && world.heroCar.position.y < 685){
				tuteState = 5;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}
			if(world.heroCar.position.y > 800 && world.heroCar.position.y < 805 ){
				tuteState = 6;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}
			if(world.heroCar.position.y > 900 && world.heroCar.position.y < 905 ){
				tuteState = 7;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}
			if(world.heroCar.position.y > 1000 && world.heroCar.position.y < 1005 ){
				tuteState = 8;
				showTute = true;
				showTuteTime = System.currentTimeMillis();

			}
			if(world.heroCar.position.y > 1100 && world.heroCar.position.y < 1105){
				Settings.tuteEnabled[0] = true;
				showTute = false;
			}
			if(showTute){
				if(showTuteTime + 9000 < System.currentTimeMillis()){
					showTute = false;
				}
			}
		}
	}

	/**
	 * Builds and starts a tween sequence on goldenSkull: instant sets on tween types 1, 5 and 3, a
	 * 0.1 s tween of type 1 to (74 + margin, 260), the slot x and y used in presentGameOver, and
	 * then types 5 and 3 tweened to 1 together. Each call adds a new sequence to tweenManager.
	 */
	public void createAnimation(int margin){
		Timeline.createSequence().push(Tween.set(goldenSkull,1).targetRelative(240, 400))
		.push(Tween.set(goldenSkull,5).targetRelative(0))
		.push(Tween.set(goldenSkull,3).targetRelative(4, 4))
		.push(Tween.to(goldenSkull,1, 0.1f).target(74 + margin, 260))
		.beginParallel()
		.push(Tween.to(goldenSkull,5, 0.4f).target(1))
		.push(Tween.to(goldenSkull,3, 0.1f).target(1, 1)).start(tweenManager);
	}
	/**
	 * Pointer 0 is scaled to 480x800 units with y flipped; on a 720x1200 screen a touch at (360,
	 * 720) gives x0 240 and y0 320.
	 */
	public void processKeyForFBScroll(){
		if(!Gdx.input.isTouched(0)){
			pan = false;
		}
		
		float x0 = Gdx.input.getX(0) / (float) Gdx.graphics.getWidth() * 480;
		float y0 = Gdx.input.getY(0) / (float) Gdx.graphics.getHeight() * 800;
		y0 = 800 - y0;
		// A held touch inside the list area (x 23 to 452, y 225 to 570) or a held LEFT key feeds a
		// touchDown to the gesture detector on every frame.
		scrollButton = ((Gdx.input.isTouched(0)) && y0 < 570 && y0 > 225 && x0 < 452 && x0 > 23);
		if(scrollButton || Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
			gestureDetector.touchDown(Gdx.input.getX(), Gdx.input.getY(), 0, 0);
		}
	}
	
	/**
	 * Mirrors turnSpecial into the dashboard count and icon, showing default or special weapon
	 * data.
	 */
	public void changeWeapon(){
		
		if(!turnSpecial){
			missileCount = world.heroCar.defaultCount+"";
			dashboarIcon = Assets.dashBoardDefaultIcons[HeroCar.assetType];	
		}	
		else{
			missileCount = world.heroCar.spCount+ "";
			dashboarIcon = Assets.dashBoardSpecialIcons[SpecialWeapon.assetType];
		}	
	}
	
	/**
	 * once marks a boost in progress; when the finger is no longer down, nitro goes to NOS_HOLD,
	 * speed is capped at herocarRunVelocity and once is cleared, so this happens once per boost.
	 */
	public void processKey(){
		if(!touchDown && once){
			world.heroCar.nitro_state = world.heroCar.NOS_HOLD;
			if(world.heroCar.velocity.y > world.heroCar.herocarRunVelocity) {
				world.heroCar.velocity.y = world.heroCar.herocarRunVelocity;
			}
			once = false;
		}
		if(nos && touchDown){
			once = true;
			world.heroCar.nitro_state = world.heroCar.NOS_ON;
		}
		
		// Everything below runs only on a frame with a new touch, so each tap fires one shot at
		// most, and the buttons, weapon switch and nos are evaluated only then.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
		float x0 = Gdx.input.getX(0) / (float) Gdx.graphics.getWidth() * 480;
		float x1 = Gdx.input.getX(1) / (float) Gdx.graphics.getWidth() * 480;
			float y0 = Gdx.input.getY(0) / (float) Gdx.graphics.getHeight() * 800;
			y0 = 800 -y0; 		
		// Only x is compared; a 720-pixel-wide screen touched at x 300 gives x0 200, below 240, so
		// nos is true. A second pointer also counts.
		nos = (Gdx.input.isTouched(0) && x0 < 240 || Gdx.input.isTouched(1) && x1 < 240);
		// Pause returns before the weapon logic, so a pause tap never fires.
		if (OverlapTester.pointInRectangle(pauseBounds, touchPoint.x, touchPoint.y)) {
			state = GAME_PAUSED;
			Assets.stopMusic(Assets.carEngineSound);
			return;
		}
		if(OverlapTester.pointInRectangle(giftBounds, touchPoint.x, touchPoint.y)){
			state = GAME_GIFT;
		}
		
		// The bottom-left 100x100 square toggles weapons; special is chosen only when
		// world.useSpecialWeapon allows it, and otherwise the tap selects the default weapon.
		if( (Gdx.input.isTouched(0) && x0 > 0 && Gdx.input.isTouched(0) && x0 < 100 && Gdx.input.isTouched(0) && y0 > 0 && Gdx.input.isTouched(0) && y0 < 100)){
			if(world.heroCar.weapon_state == HeroCar.HEROCAR_STATE_USE_DEFAULT && world.useSpecialWeapon){
				world.heroCar.weapon_state = HeroCar.HEROCAR_STATE_USE_SPECIAL;
				turnSpecial = true;
			}
			else{
				world.heroCar.weapon_state = HeroCar.HEROCAR_STATE_USE_DEFAULT;
				turnSpecial = false;
			}
		}
		
		//Shooting Weapons
		switch (world.heroCar.weapon_state) {
		case HeroCar.HEROCAR_STATE_USE_DEFAULT:
			switch (HeroCar.assetType) {
			case 0:
				if(world.heroCar.defaultCount > 0){
					if( world.laser.state == world.laser.HOLD){
						if(Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240){
							if(!weaponFire){
								weaponFire = true;
								travelledWithOutWeapons = world.heroCar.position.y;
							}
							if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
								worldListener.laserHit();
							}
							world.laser.state = world.laser.FIRE;
							fireTime = System.currentTimeMillis();
							world.heroCar.defaultCount --;
							laserFire++;
							laserShot++;
						}
					}
				}
				break;
			case 1:
				if(world.heroCar.defaultCount > 0){
					if( world.mace.state != world.mace.FIRE){
						if(Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240){
							if(!weaponFire){
								weaponFire = true;
								travelledWithOutWeapons = world.heroCar.position.y;
							}
							if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
								worldListener.maceHit();
							}
							world.mace.state = world.mace.FIRE;
							world.heroCar.defaultCount --;
							laserFire++;
						}
					}
				}
				break;
			case 2:
				if(world.heroCar.defaultCount > 0){
					if (Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240) {
						if( world.wave.state != world.wave.FIRE){
							if(!weaponFire){
								weaponFire = true;
								travelledWithOutWeapons = world.heroCar.position.y;
							}
							if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
								worldListener.maceHit();
							}
							world.wave.state = world.wave.FIRE;
							world.heroCar.defaultCount --;
							laserFire++;
						}
					}
				}
				break;
			case 3:
				if(world.heroCar.defaultCount > 0){
					if( (Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240) ) {
						if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
							worldListener.bulletHit();
						}
						// Two bullets at 1.075 either side of the car's x and 1.1875 ahead of it;
						// one count pays for both.
						Bullet b1 = new Bullet(world.heroCar.position.x + 1.075f, world.heroCar.position.y+ 0.6875f + 0.5f);
						b1.state = b1.FIRE;
						world.bullet.add(b1);
						Bullet b2 = new Bullet(world.heroCar.position.x- 1.075f, world.heroCar.position.y+ 0.6875f + 0.5f);
						b2.state = b2.FIRE;
						world.bullet.add(b2);
						world.heroCar.defaultCount --;
						fire = true;
					}
				}
				break;
				
			case 4:
				if(world.heroCar.defaultCount > 0){
					if( (Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240) ) {
						if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
							worldListener.rocketFire();
						}
						// The rockets sit at -0.525 and +0.825 from the car's x, 0.9 ahead; one
						// count pays for both.
						Rocket r1 = new Rocket(world.heroCar.position.x - 0.525f, world.heroCar.position.y+ 0.9f);
						r1.state = r1.FIRE;
						world.rocket.add(r1);
						Rocket r2 = new Rocket(world.heroCar.position.x + 0.825f, world.heroCar.position.y+ 0.9f);
						r2.state = r2.FIRE;
						world.rocket.add(r2);
						world.heroCar.defaultCount --;
						fire = true;
					}
				}
				break;
			}
			break;
		case HeroCar.HEROCAR_STATE_USE_SPECIAL:
			switch (SpecialWeapon.assetType) {
			case 0:
				if(world.heroCar.spCount > 0){
					if( world.laser.state == world.laser.HOLD){
						if(Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240){
							if(!weaponFire){
								weaponFire = true;
								travelledWithOutWeapons = world.heroCar.position.y;
							}
							if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
								worldListener.laserHit();
							}
							world.laser.state = world.laser.FIRE;
							fireTime = System.currentTimeMillis();
							world.heroCar.spCount --;
							laserFire++;
							laserShot++;
						}
					}
				}
				break;
			case 1: 
				if(world.heroCar.spCount > 0){
					if( (Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240) ) {
						if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
							worldListener.missileFireSound();
						}
						// DeadBow shots are also counted in deadBowShot, which is added to
						// PreferencesStorage at game over; longbow and fireball totals come from
						// the world instead.
						DeadBowMissile deadbow = new DeadBowMissile(world.heroCar.position.x, world.heroCar.position.y);
						deadbow.state = deadbow.FIRE;
						world.deadBowMissile.add(deadbow);
						world.heroCar.spCount--;
						laserFire++;
						deadBowShot++;
					}
				}
				break;
			case 2: 
				if(world.heroCar.spCount > 0){
					if( (Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240) ) {
						if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
							worldListener.missileFireSound();
						}
						LongBowMissile longbow = new LongBowMissile(world.heroCar.position.x, world.heroCar.position.y);
						longbow.state = longbow.FIRE;
						world.longBowMissile.add(longbow);
						world.heroCar.spCount--;
						laserFire++;	
					}	
				}
				break;
			case 3:		
				if(world.heroCar.spCount > 0){
					if( (Gdx.input.isTouched(0) && x0 > 240 ||Gdx.input.isTouched(1) && x1 > 240) ) {
						if(Settings.soundEnabled && !world.heroCar.heroCarBlast){
							worldListener.fireBallSound();
						}
						FireBall f = new FireBall(world.heroCar.position.x, world.heroCar.position.y);
						f.state = f.FIRE;
						world.fireball.add(f);
						world.heroCar.spCount --;
						laserFire++;						
					}
				}
				break;
			}
			break;
		}
		}
		
	}

	/**
	 * Moves the stats camera a fraction delta toward (240, worldDestination). delta grows by the
	 * frame time and is then scaled by 0.9, settling near 9 times deltaTime, about 0.15 at 60 fps,
	 * so the camera closes roughly 15 percent of the gap per frame. If delta ever exceeds 1, it
	 * resets to 0 on that call.
	 */
	void lerp(float deltaTime) {
		if (delta <= 1) {
			Vector3 vector3 = new Vector3();
			vector3.set(240, worldDestination, 0);
			fbWorld.cam.position.lerp(vector3, delta);
			fbWorld.cam.update();
			delta += deltaTime;
			delta *= 0.9f;
		} else {
			delta = 0;
		}
	}
}
