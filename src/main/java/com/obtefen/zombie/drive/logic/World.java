/*
 * Builds and runs one game session of a vertical driving track. The constructor lays out every
 * obstacle, zombie, pickup, stand and background tile once through generateLevel. Each frame,
 * update checks the blast and game-over timers, moves the hero car, and, unless the car is
 * blasting, culls passed tiles, advances the active weapon, moves obstacles and zombies, and
 * resolves collisions before recomputing the speedometer values. The active weapon is chosen in
 * two steps, first by heroCar.weapon_state and then by the static HeroCar.assetType or
 * SpecialWeapon.assetType, and the same choice is repeated in the update, zombie-hit and
 * obstacle-hit code. Collisions change the public counters and report sounds and vibration through
 * WorldListener.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.math.Rectangle;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Objects.Background;
import com.obtefen.zombie.drive.Objects.Bullet;
import com.obtefen.zombie.drive.Objects.Collectable;
import com.obtefen.zombie.drive.Objects.DeadBowMissile;
import com.obtefen.zombie.drive.Objects.FireBall;
import com.obtefen.zombie.drive.Objects.Fuel;
import com.obtefen.zombie.drive.Objects.Health;
import com.obtefen.zombie.drive.Objects.HeroCar;
import com.obtefen.zombie.drive.Objects.Laser;
import com.obtefen.zombie.drive.Objects.LongBowMissile;
import com.obtefen.zombie.drive.Objects.Mace;
import com.obtefen.zombie.drive.Objects.Obstacle;
import com.obtefen.zombie.drive.Objects.Rocket;
import com.obtefen.zombie.drive.Objects.SpecialWeapon;
import com.obtefen.zombie.drive.Objects.Stands;
import com.obtefen.zombie.drive.Objects.Waves;
import com.obtefen.zombie.drive.Objects.Zombie;
import com.obtefen.zombie.drive.Screen.GameScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The list fields are final, so other code can hold on to them, but their contents shrink during
 * play because the update and collision methods remove items in place while looping over them.
 */
public class World {
	final float WORLD_WIDTH = 10;
	/**
	 * generateLevel fills rows while y < WORLD_HEIGHT - 5 in 20-unit steps, so the last content
	 * row is at y = 29980.
	 */
	final float WORLD_HEIGHT = 30000;
	/**
	 * Callbacks World fires on game events; the calls below check Settings.soundEnabled first,
	 * except vibrate, which is called on every obstacle hit.
	 */
	public interface WorldListener {
		public void blastSound();
		public void laserHit();
		public void maceHit();
		public void bulletHit();
		public void missileFireSound();
		public void rocketFire();
		public void fireBallSound();
		public void collision();
		public void speedUp();
		public void gutterSound();
		public void zombieSquash();
		public void collectableSound();
		public void missionComplete();
		public void vibrate();
		public void gameScreenMusic();
		public void carStart();
	}
	public final List<Stands> stands;
	public final List<Obstacle> obstacles;
	public final List<Background> backgrounds;
	public final List<Collectable> collectables;
	public final List<Health> health;
	public final List<Rocket> rocket;
	public final List<Bullet> bullet;
	public final List<FireBall> fireball;
	public final List<LongBowMissile> longBowMissile;
	public final List<DeadBowMissile> deadBowMissile;
	public final List<Zombie> zombie;
	public final List<Fuel> fuel;
	public final WorldListener listener;
	public final Laser laser;
	public final HeroCar heroCar;
	public final Mace mace;
	public final Waves wave;
	/**
	 * Used for layout choices and variant numbers; getRandomNumberInBetween draws from Math.random
	 * instead, so seeding this field alone does not fix the whole layout.
	 */
	public Random rand;
	public boolean showSpeedingText = false;
	public boolean useSpecialWeapon = false;
	/**
	 * Set on the first obstacle hit together with heroCarHitAt, the car's y at that moment;
	 * nothing in this class clears it again.
	 */
	public boolean heroCarHit = false;
	public float heroCarHitAt;
	/**
	 * Speedometer needle angle: 90 at rest, reduced by 4.5 for each unit of forward velocity in
	 * calculateTheta.
	 */
	public float thetaNeedle;
	public int distanceTravelled;
	public int zombieKillByWeapon;
	public int obstacleCarCrushed;
	public int zombieCrushed;
	public float thetaMask;
	/**
	 * These four thresholds are the next y at which generateLevel places a weapon pickup, stand,
	 * fuel or health item; generateLevel resets them before it builds the track.
	 */
	public float weaponCollectDistance;
	public float standDistance;
	public float addFuel;
	public float addHealth;
	public long speedUpTime;
	/**
	 * Next car y at which the car speeds up; starts at 300 and moves 800 further after each
	 * speed-up.
	 */
	public float speedingUpDist;
	public int speedUp;
	public int thetaVar;
	public int longBowShot;
	public int fireballShot;
	public long hitTime;
	public long fireTime;
	public long RightSideHitTime;
	public long LeftSideHitTime;
	public int mCount;
	public int speedCount;
	public int passScore;
	/**
	 * Counts obstacle hits that damage the car, capped at 5 in checkObstacleCollisions; reaching
	 * exactly 5 starts the blast in checkGameOver, and each health pickup lowers it by one.
	 */
	public int fuelCount;
	public float thetaCar;
	public float thetaFuel;
	/**
	 * Width of the fuel bar in pixels: 153 is full, each fuel pickup adds 30 up to that cap, and a
	 * value below 0 sets the fuel-over state.
	 */
	public int fuelbarWidth;
	public long heroCarBlastTime;
	/**
	 * Makes sure the blast starts only once per run of fuelCount at 5, so the start time and blast
	 * sound are not set again every frame.
	 */
	public boolean blastonce=false;
	/**
	 * The lists must be created before generateLevel runs, because it fills them. It also sets its
	 * own distance thresholds, so the assignments after it only reset the speed and score
	 * counters.
	 */
	public World(WorldListener listener){
		stands = new ArrayList<Stands>();
		obstacles = new ArrayList<Obstacle>();
		backgrounds = new ArrayList<Background>();
		collectables = new ArrayList<Collectable>();
		health = new ArrayList<Health>();
		rocket = new ArrayList<Rocket>();
		bullet = new ArrayList<Bullet>();
		fireball = new ArrayList<FireBall>();
		longBowMissile = new ArrayList<LongBowMissile>();
		deadBowMissile = new ArrayList<DeadBowMissile>();
		zombie = new ArrayList<Zombie>();
		fuel = new ArrayList<Fuel>();
		this.listener = listener;
		// The beam-type weapons are single objects made once here and reused; only the projectile
		// weapons are kept as lists.
		laser = new Laser(3,1);
		heroCar = new HeroCar(6,1);
		mace = new Mace(6,1);
		wave = new Waves(6,1);
		rand = new Random();
		generateLevel();
		thetaNeedle =90;
		distanceTravelled = 0;
		zombieKillByWeapon = 0;
		obstacleCarCrushed = 0;
		zombieCrushed = 0;
		thetaMask = 0;
		speedingUpDist = 300;
		speedUp=0;
		thetaVar=0;
		longBowShot = 0;
		fireballShot = 0;
		speedCount=0;
		fuelCount=0;
		fuelbarWidth=153;
	}

	/**
	 * Walks up the track in 20-unit rows from y = 20 and fills each row according to its band:
	 * below 500, between 500 and 2000, or above 2000. The rows at exactly y = 500 and y = 2000 fit
	 * none of the bands, so they get only a background tile. Every list is appended in increasing
	 * y, which the collection checks rely on when they stop scanning early.
	 */
	private void generateLevel() {
		float y = 20;
		float bgY = 10;
		weaponCollectDistance = 320;
		addHealth = 250;
		standDistance = 300;
		addFuel = 350;
		while (y < WORLD_HEIGHT-5) {
			if(y<500){
				// In the first band both the obstacle pattern and the zombie pattern come from
				// 0..3, the simplest patterns.
				int j=rand.nextInt(4);
				generateObstacle(j,y);
				generateZombie(rand.nextInt(4),y);
				// Stands come every 300 units after the threshold is passed: with the first
				// threshold at 300, the first stand lands at y = 320 and the next at y = 620.
				if(y>standDistance)
				{
					stands.add(new Stands(6,y, rand.nextInt(2)));
					standDistance+=300;
				}
				// In the first band health is placed only when Settings.tuteEnabled[0] is set.
				// Starting from 250, the first item lands at y = 260 and the threshold jumps to
				// 500 + 10..20, so this band holds one health item.
				if(y>addHealth&&Settings.tuteEnabled[0])
				{
					// The lane x is 3.3 + {0,1,2} * 2.8, so the item sits at 3.3, 6.1 or 8.9.
					health.add(new Health(3.3f+rand.nextInt(3)*2.8f,y,1.65f,1.675f));
					addHealth=addHealth+250 + getRandomNumberInBetween(20, 10);
				}
				if(y>addFuel&&Settings.tuteEnabled[0])
				{
					// The lane x is 3.3, 5.8 or 8.3. The first fuel lands at y = 360 and the next
					// threshold is 570..580, past this band.
					fuel.add(new Fuel(3.3f+rand.nextInt(3)*2.5f,y,2.075f,2.075f));
					addFuel=addFuel+210 + getRandomNumberInBetween(20, 10);
				}
				if(y>weaponCollectDistance&&Settings.tuteEnabled[0])
				{
					// The first weapon pickup lands at y = 340 and the next threshold becomes
					// 640..650.
					collectables.add(new Collectable(3.8f+rand.nextInt(3)*2.3f,y,1.7f,1.87f));
					weaponCollectDistance= weaponCollectDistance+ 300 + getRandomNumberInBetween(30, 20);
				}
			}
			else if(y>500&&y<2000)
			{
				int j=rand.nextInt(6);
				// The obstacle pattern comes from 0..8 here, which adds the two-piece patterns.
				generateObstacle(rand.nextInt(9),y);
				generateZombie(j, y);
				// Runs only when the tutorial flag is off: then band one never raised addHealth
				// above 250, so the first row of this band drops three health items at fixed y
				// 720, 750 and 790. Setting addHealth to 1100 keeps this from running again.
				if(addHealth<500&&(!Settings.tuteEnabled[0]))
				{
					health.add(new Health(3.3f+rand.nextInt(3)*2.8f,720,1.65f,1.675f));
					health.add(new Health(3.3f+rand.nextInt(3)*2.8f,750,1.65f,1.675f));
					health.add(new Health(3.3f+rand.nextInt(3)*2.8f,790,1.65f,1.675f));
					addHealth=1100;
				}
				// Like the health case: with the flag off, addFuel is still 350, so three fuel
				// items go at y 610, 640 and 670, and the threshold moves to 1000.
				if(addFuel<500&&(!Settings.tuteEnabled[0]))
				{
					fuel.add(new Fuel(3.3f+rand.nextInt(3)*2.5f,610,2.075f,2.075f));
					fuel.add(new Fuel(3.3f+rand.nextInt(3)*2.5f,640,2.075f,2.075f));
					fuel.add(new Fuel(3.3f+rand.nextInt(3)*2.5f,670,2.075f,2.075f));
					addFuel=1000;
				}
				if(y>standDistance)
				{
					// From here on, stands use three variants instead of the two in the first
					// band.
					stands.add(new Stands(6,y,rand.nextInt(3)));
					standDistance+=300;
				}
				if(y>addHealth&&Settings.tuteEnabled[0])
				{
					health.add(new Health(3.3f+rand.nextInt(3)*2.8f,y,1.65f,1.675f));
					addHealth+=500;
				}
				if(y>addFuel&&Settings.tuteEnabled[0])
				{
					fuel.add(new Fuel(3.3f+rand.nextInt(3)*2.5f,y,2.075f,2.075f));
					addFuel=addFuel+260 + getRandomNumberInBetween(20, 10);
				}
				// Unlike health and fuel, weapon pickups in this band are placed whether or not
				// the tutorial flag is set.
				if(y>weaponCollectDistance)
				{
					collectables.add(new Collectable(3.8f+rand.nextInt(3)*2.3f,y,1.7f,1.87f));
					weaponCollectDistance= weaponCollectDistance+ 300 + getRandomNumberInBetween(30, 20) ;
				}
			}
			else if(y>2000)
			{
				int j=rand.nextInt(6);
				// Above 2000 the obstacle pattern is drawn from 4 up, so every row gets one of the
				// multi-obstacle layouts.
				generateObstacle(getRandomNumberInBetween(13, 4),y);
				generateZombie(j, y);
				// Health is no longer tied to the tutorial flag here; it is spaced 650 apart with
				// lanes 3.8, 6.15 or 8.5.
				if(y>addHealth)
				{
					health.add(new Health(3.8f+rand.nextInt(3)*2.35f,y,1.65f,1.675f));
					addHealth+=650;
				}
				if(y>standDistance)
				{
					stands.add(new Stands(6,y,rand.nextInt(3)));
					standDistance+=300;
				}
				if(y>addFuel)
				{
					fuel.add(new Fuel(3.3f+rand.nextInt(3)*2.5f,y,2.075f,2.075f));
					addFuel=addFuel+260 + getRandomNumberInBetween(20, 10);
				}
				if(y>weaponCollectDistance)
				{
					collectables.add(new Collectable(3.8f+rand.nextInt(3)*2.3f,y,1.7f,1.87f));
					// Weapon pickups are spaced wider here, 400 + 20..30 units apart.
					weaponCollectDistance= weaponCollectDistance+ 400 + getRandomNumberInBetween(30, 20); 
				}
			}
			// One background tile per row; bgY stays 10 below y, so tiles run from 10 to 29970.
			backgrounds.add(new Background(6, bgY));
			y += 20;
			bgY+=20;
	}
	}
/**
 * Places one layout of obstacles a few units ahead of row y. The third argument is the obstacle's
 * asset type. Type 8 obstacles stay put in updateObsticales and play the gutter sound when hit.
 * Hits on types 10 and 11 never raise fuelCount. A value of i with no case adds nothing.
 */
private void generateObstacle(int i,float y){
	switch (i) {
	case 0:
		// The x is 8.662499 minus 0..4, so this obstacle can sit anywhere from about 4.66 to 8.66.
		obstacles.add(new Obstacle(8.662499f-rand.nextInt(5), y+10, rand.nextInt(4)));
		break;
	case 1:
		obstacles.add(new Obstacle(4.6f+rand.nextInt(6), y+6, getRandomNumberInBetween(8,3)));
		break;
	case 2:
		obstacles.add(new Obstacle(5.2f+rand.nextInt(5), y+13.5f, 8));
		break;
	case 3:
		obstacles.add(new Obstacle(8.1625f-rand.nextInt(4), y+8, 9));
		break;
	case 4:
		obstacles.add(new Obstacle(3.2f+rand.nextInt(6), y+13.5f, 8));
		obstacles.add(new Obstacle(2.2f, y+12, 11));
		obstacles.add(new Obstacle(3.1f, y+12, 11));
		obstacles.add(new Obstacle(4.0f, y+12, 11));
		obstacles.add(new Obstacle(4.9f, y+12, 11));
		obstacles.add(new Obstacle(5.8f, y+12, 11));
		break;
	case 5:
		obstacles.add(new Obstacle(3.6f, y+6, getRandomNumberInBetween(8,3)));
		obstacles.add(new Obstacle(8.662499f, y+15, rand.nextInt(4)));
		break;
	case 6:
		obstacles.add(new Obstacle(4.6f+rand.nextInt(6), y+6, getRandomNumberInBetween(8,3)));
		obstacles.add(new Obstacle(9.2f, y+12, 9));
		break;
	case 7:
		obstacles.add(new Obstacle(7.2f, y+12, 10));
		obstacles.add(new Obstacle(7.2f, y+13, 8));
		break;
	case 8:
		obstacles.add(new Obstacle(4.7375f, y+10, rand.nextInt(4)));
		obstacles.add(new Obstacle(4.2f, y+8, 10));
		break;
	case 9:
		obstacles.add(new Obstacle(6.0f, y+10, rand.nextInt(4)));
		obstacles.add(new Obstacle(5.5f, y+8, 8));
		break;
		
	case 10:
		obstacles.add(new Obstacle(5.5f, y+13, 8));
		obstacles.add(new Obstacle(4.5f, y+12, 11));
		obstacles.add(new Obstacle(5.4f, y+12, 11));
		obstacles.add(new Obstacle(6.3f, y+12, 11));
		break;
		
	case 11:
		obstacles.add(new Obstacle(8.662499f, y+10, rand.nextInt(4)));
		obstacles.add(new Obstacle(3.2f, y+13, 8));
		break;
	case 12:
		obstacles.add(new Obstacle(3.2f, y+13.5f, 8));
		obstacles.add(new Obstacle(3.2f, y+12,9));
		break;
	} 
}
/**
 * Adds a group of zombies around row y, each with a variant from 0..2. Case 0 builds a two-row
 * wedge. In the first row z starts at -2.4 and gives x 2.6 and 4.8 at y. Then z is 2.0 - 2.4 =
 * -0.4, which gives x 4.6, 6.8 and 9.0 at y + 2.5, five zombies in all. Cases 2 and 4 make the
 * same four-zombie group, and case 5 adds three more to it.
 */
private void generateZombie(int i,float y)
{
	float z=0.0f;
	float k=0.0f;
	switch(i){
	case 0:
		for(int j=1;j<3;j++)
		{
			z=z-2.4f;
			for(int col=0;col<(j+1);col++)
			{
				zombie.add(new Zombie(5+z, y+k, rand.nextInt(3)));
				z+=2.2f;
			}
			k+=2.5f;
		}
		break;
	case 1:
		zombie.add(new Zombie(4, y, rand.nextInt(3)));
		zombie.add(new Zombie(8.5f, y, rand.nextInt(3)));
		zombie.add(new Zombie(6, y+4, rand.nextInt(3)));
		zombie.add(new Zombie(7.5f, y+2, rand.nextInt(3)));
		break;
	case 2:
		zombie.add(new Zombie(3.2f, y, rand.nextInt(3)));
		zombie.add(new Zombie(6-1.5f+rand.nextInt(3), y+5, rand.nextInt(3)));
		zombie.add(new Zombie(7+rand.nextInt(3), y+2, rand.nextInt(3)));
		zombie.add(new Zombie(6-2+rand.nextInt(3), y+3.5f, rand.nextInt(3)));
		break;
	case 3:
		zombie.add(new Zombie(6-1.8f, y, rand.nextInt(3)));
		zombie.add(new Zombie(6+0.5f+rand.nextInt(3), y+2, rand.nextInt(3)));
		zombie.add(new Zombie(6+2.5f+rand.nextInt(2), y, rand.nextInt(3)));
		break;
	case 4:
		zombie.add(new Zombie(3.2f, y, rand.nextInt(3)));
		zombie.add(new Zombie(6-1.5f+rand.nextInt(3), y+5, rand.nextInt(3)));
		zombie.add(new Zombie(7+rand.nextInt(3), y+2, rand.nextInt(3)));
		zombie.add(new Zombie(6-2+rand.nextInt(3), y+3.5f, rand.nextInt(3)));
		break;
	case 5:
		zombie.add(new Zombie(3.2f, y, rand.nextInt(3)));
		zombie.add(new Zombie(6-1.5f+rand.nextInt(3), y+5, rand.nextInt(3)));
		zombie.add(new Zombie(7+rand.nextInt(3), y+2, rand.nextInt(3)));
		zombie.add(new Zombie(6-2+rand.nextInt(3), y+3.5f, rand.nextInt(3)));
		zombie.add(new Zombie(6-1.8f, y+3, rand.nextInt(3)));
		zombie.add(new Zombie(5-1.8f+rand.nextInt(3), y+4, rand.nextInt(3)));
		zombie.add(new Zombie(6+1.5f+rand.nextInt(3), y+4, rand.nextInt(3)));
		break;
	}
	
}
/**
 * The order matters: checkGameOver runs first so a finished blast ends the game before anything
 * else moves. While heroCar.heroCarBlast is set, only the car and the gauges update and the rest
 * of the world stays frozen.
 */
public void update(float deltaTime, float accelX) {
	checkGameOver();
	updateMainCar(deltaTime,accelX);
	if(!heroCar.heroCarBlast){
		updateBackground(deltaTime);
		updateWeapons(deltaTime);
		updateObsticales(deltaTime);
		updateZombie(deltaTime);
		checkCollisions();
	}
	calculateTheta();
}

public void checkGameOver() {
		
		// A negative fuel bar width puts the car in HEROCAR_FUEL_OVER.
		if(fuelbarWidth<0)
		{
			heroCar.state = heroCar.HEROCAR_FUEL_OVER;
		}
		// fuelCount only reaches 5 through obstacle hits, and velocity.y is zeroed so the car
		// stops where it blew up.
		if(fuelCount==5&&blastonce==false)
		{
			heroCarBlastTime=System.currentTimeMillis();
			heroCar.heroCarBlast=true;
			heroCar.velocity.y=0;
			blastonce=true;
			if(Settings.soundEnabled)
				listener.blastSound();
		}
		// The blast lasts 1500 ms. Then the flags and the shared blast animation are reset before
		// the screen state is set to GAME_OVER.
		if((heroCarBlastTime+1500<System.currentTimeMillis()) && heroCar.heroCarBlast)
		{
			heroCar.heroCarBlast=false;
			blastonce=false;
			Assets.CarBlastAnimation.frameNumber =0;
			GameScreen.state = GameScreen.GAME_OVER;
		}
	}
public void updateWeapons(float deltaTime) {
	
	// HEROCAR_STATE_USE_DEFAULT picks the default weapon by HeroCar.assetType, and
	// HEROCAR_STATE_USE_SPECIAL picks the special weapon by SpecialWeapon.assetType. Other values
	// update no weapon.
	switch (heroCar.weapon_state) {
	case HeroCar.HEROCAR_STATE_USE_DEFAULT:
		switch (HeroCar.assetType) {
		case 0:
			updateLaser(deltaTime);
			break;
		case 1:
			updateMace(deltaTime);
			break;
		case 2:
			updateWaves(deltaTime);
			break;
		case 3:
			updateBullet(deltaTime);
			break;
		case 4:
			updateRocket(deltaTime);
			break;
		}
		break;
	case HeroCar.HEROCAR_STATE_USE_SPECIAL:
		switch (SpecialWeapon.assetType) {
		case 0:
			updateLaser(deltaTime);
			break;
		case 1:
			updateDeadBowMissile(deltaTime);
			break;
		case 2:
			updateLongBowMissile(deltaTime);
			break;
		case 3:
			updateFireBall(deltaTime);
			break;
		}
		break;

	default:
		break;
	}
}

/**
 * The guard passes whenever velocity.y is not negative, because thetaMask is then 0 or less. For
 * example, velocity 10 gives needle 45, speedCount 45 and mask -45.
 */
private void calculateTheta() {
	if(thetaMask<180){
		thetaMask = -heroCar.velocity.y*4.5f;
		thetaNeedle = 90- heroCar.velocity.y*4.5f;
		speedCount = (int) (heroCar.velocity.y*4.5f);
	}
}
/**
 * Obstacles more than 10 units behind the car are removed, and i is stepped back so the element
 * that shifted into slot i is still visited this pass.
 */
private void updateObsticales(float deltaTime) {

	int len = obstacles.size();
	for (int i = 0; i < len; i++) {
		Obstacle obstacle = obstacles.get(i);
		// Type 8 obstacles are never updated here, so they stay where they were placed. Other
		// types update only in HITRIGHT or HITLEFT.
		if(obstacle.assetType!=8)
		{
			if (obstacle.state == obstacle.HITLEFT) {
				obstacle.update(deltaTime);
			} else if (obstacle.state == obstacle.HITRIGHT) {
				obstacle.update(deltaTime);
			}
		}
		if (obstacle.position.y < heroCar.position.y - 10) {
			obstacles.remove(i);
			len = obstacles.size();
			i--;
		}
	}
}

/**
 * Only zombies from 10 behind to 20 ahead of the car and in the running state are advanced; the
 * unbraced range check guards just the state check below it. Removal compares against the camera y
 * from WorldRenderer, not the car's y.
 */
private void updateZombie(float deltaTime) {
	Zombie zombieObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10)
		if (zombieObj.STATE == zombieObj.ZOMBIERUN) {
			zombieObj.update(deltaTime);
		}
		if (zombieObj.position.y < WorldRenderer.cam.position.y -10) {
			zombie.remove(i);
			len = zombie.size();
		}
	} 

}


/**
 * Depends on the tiles being in increasing y, as generateLevel adds them: it drops tiles more than
 * 20 units behind the car from the front of the list and stops at the first tile that is still
 * close.
 */
private void updateBackground(float deltaTime) {
	Background b;
	int len = backgrounds.size();
	for (int i = 0; i < len; i++) {
		b = backgrounds.get(i);
		if (b.position.y < heroCar.position.y - 20) {
			backgrounds.remove(i);
			len = backgrounds.size();
		} else {
			break;
		}
	}

}
/**
 * The wave, mace and laser move only while in FIRE; in any other state they keep their last
 * values.
 */
private void updateWaves(float deltaTime) {
	
	if (wave.state == wave.FIRE) {
		wave.update(deltaTime);
	}
}
private void updateMace(float deltaTime) {
	
	if (mace.state == mace.FIRE) {
		mace.update(deltaTime);
	}
}
private void updateLaser(float deltaTime) {
	
	if (laser.state == laser.FIRE) {
		laser.update(deltaTime);
	}
}

/**
 * Rockets are updated while in FIRE and removed once they are more than 10 units above the camera.
 */
private void updateRocket(float deltaTime) {
	Rocket r;
	int len = rocket.size();
	for (int i = 0; i < len; i++) {
		r = rocket.get(i);
		if (r.state== r.FIRE) {
			r.update(deltaTime);
		}
		if(r.position.y > WorldRenderer.cam.position.y+10)
		{
			rocket.remove(r);
			len = rocket.size();
		}
	}	
}
private void updateBullet(float deltaTime) {
	Bullet b;
	int len = bullet.size();
	for (int i = 0; i < len; i++) {
		b = bullet.get(i);
		if (b.state == b.FIRE) {
			b.update(deltaTime);
		}
		if(b.position.y > WorldRenderer.cam.position.y+10)
		{
			bullet.remove(b);
			len = bullet.size();
		}
	}		
}
private void updateDeadBowMissile(float deltaTime) {
	DeadBowMissile deadbowObj;
	int len = deadBowMissile.size();
	for (int i = 0; i < len; i++) {
		deadbowObj = deadBowMissile.get(i);
		if (deadbowObj.state == deadbowObj.FIRE) {
			deadbowObj.update(deltaTime);
		}
		if(deadbowObj.position.y > WorldRenderer.cam.position.y+10)
		{
			deadBowMissile.remove(deadbowObj);
			len = deadBowMissile.size();
		}
	}		
}
private void updateFireBall(float deltaTime) {
	FireBall f;
	int len = fireball.size();
	for (int i = 0; i < len; i++) {
		f = fireball.get(i);
		if (f.state == f.FIRE) {
			f.update(deltaTime);
		}
		if(f.position.y > WorldRenderer.cam.position.y+10)
		{
			fireball.remove(f);
			len = fireball.size();
		}
	}		
}
private void updateLongBowMissile(float deltaTime) {
	LongBowMissile longbowObj;
	int len = longBowMissile.size();
	for (int i = 0; i < len; i++) {
		longbowObj = longBowMissile.get(i);
		if (longbowObj.state== longbowObj.FIRE) {
			longbowObj.update(deltaTime);
		}
		if(longbowObj.position.y > WorldRenderer.cam.position.y+10)
		{
			longBowMissile.remove(longbowObj);
			len = longBowMissile.size();
			// Resets the shared long-bow animation clock when a missile leaves the screen, so the
			// next shot starts its animation from frame zero.
			Assets.longBowMissile.stateTime=0;
		}
	}		
}


/**
 * The car tilts by 4 * accelX only while its x is inside the band from HEROCAR_WIDTH/2 + 1.7 to
 * 10.2 - HEROCAR_WIDTH/2; near the edges the tilt is 0. Sideways speed is -4 * accelX, so accelX
 * 1.5 gives -6, and it must be set before heroCar.update so this frame's move uses it.
 */
private void updateMainCar(float deltaTime,float accelX) {
		if(heroCar.position.x > HeroCar.HEROCAR_WIDTH/2+1.7f && heroCar.position.x < 10.2f-HeroCar.HEROCAR_WIDTH/2)
		{
			thetaCar = 4.0f*accelX;
		}else{
			thetaCar =0;
		}
			
			
		heroCar.velocity.x = -accelX*2*2;
		heroCar.update(deltaTime,accelX);
		distanceTravelled = (int) heroCar.position.y;
		// Speed-ups happen once the car passes y 300, 1100, 1900 and so on; each raises the run
		// and NOS speeds by 2 and shows the speeding text for 2000 ms.
		if(heroCar.position.y>speedingUpDist)
		{
			heroCar.herocarRunVelocity+=2;
			heroCar.HEROCAR_NOS_VELOCITY+=2;
			speedingUpDist+=800;
			showSpeedingText=true;
			speedUpTime=System.currentTimeMillis();
			if(Settings.soundEnabled)
				listener.speedUp();
		}
		if(showSpeedingText&&(speedUpTime+2000<System.currentTimeMillis()))
		{
			showSpeedingText=false;
		}
}

/**
 * Obstacles are checked before items, so a hit that raises fuelCount in this frame can be lowered
 * by a health pickup taken in the same frame.
 */
private void checkCollisions() {
	checkObstacleCollisions();
	checkItemCollisions();
}
/**
 * Only obstacles from 10 behind to 20 ahead of the car are tested. The burst flag makes sure each
 * obstacle affects the car, the sounds and fuelCount only once. The left half is tested first, so
 * a car touching both halves counts as hit from the left. fuelCount rises only when the tutorial
 * flag is set, and the cap of 5 keeps it at the exact value checkGameOver looks for.
 */
private void checkObstacleCollisions()
{
	Obstacle obs;
	for(int i=0;i<obstacles.size();i++)
	{
		obs = obstacles.get(i);
		if(obs.position.y<heroCar.position.y+20&&obs.position.y>heroCar.position.y-10)
		{
			// left and right halves of the obstacle decide which side the car was hit from
			Rectangle r1 = new Rectangle(obs.bounds.x, obs.bounds.y+1, obs.bounds.width/2, obs.bounds.height);
			Rectangle r2 = new Rectangle(obs.bounds.x+obs.bounds.width/2, obs.bounds.y+1, obs.bounds.width/2, obs.bounds.height);
			if (OverlapTester.overlapRectangles(heroCar.bounds, r1)) {
				if (!obs.burst) {
					if (Settings.soundEnabled&&obs.assetType != 8) 
						listener.collision();
					else if (Settings.soundEnabled) {
						listener.gutterSound();
					}
					obs.burst = true;
					obs.hitCarFromLeft();
					listener.vibrate();
					if (!heroCarHit) {
						heroCarHit = true;
						heroCarHitAt = heroCar.position.y;
					}	
					
					if(fuelCount<5&&obs.assetType != 10 && obs.assetType != 11&&Settings.tuteEnabled[0])
					{
						fuelCount++;
					}					
				}
			}
			else if (OverlapTester.overlapRectangles(heroCar.bounds, r2)) {
				if (!obs.burst) {
					obs.burst = true;
					obs.hitCarFromRight();
					if (Settings.soundEnabled&&obs.assetType != 8) 
						listener.collision();
					else if (Settings.soundEnabled) {
						listener.gutterSound();
					}
					listener.vibrate();
					if (!heroCarHit) {
						heroCarHit = true;
						heroCarHitAt = heroCar.position.y;
					}
					if(fuelCount<5&&obs.assetType != 10 && obs.assetType != 11&&Settings.tuteEnabled[0])
					{
						fuelCount++;
					}
				}
			}
			// Weapon hits are checked for every obstacle in range, whether or not the car touched
			// it this frame.
			chcekWeaponObstacleCollision(obs);
			
		}
	}
	
}
/**
 * Uses the same two-step weapon choice as updateWeapons. Beam weapons test their single bounds.
 * Projectiles loop over their list: rockets and missiles are set to HIT, and bullets are removed
 * and the loop bound is refreshed. Because of the burst check, only the first weapon to reach an
 * obstacle raises obstacleCarCrushed.
 */
private void chcekWeaponObstacleCollision(Obstacle obs) {
	switch (heroCar.weapon_state) {
	case HeroCar.HEROCAR_STATE_USE_DEFAULT:
		switch (HeroCar.assetType) {
		case 0:
			if (OverlapTester.overlapRectangles(laser.bounds, obs.bounds)) {
				if (!obs.burst) {
					obstacleCarCrushed++;
					obs.burst = true;
					if (Settings.soundEnabled) 
						listener.collision();
				}
			}
			break;
		case 1:
			if (OverlapTester.overlapRectangles(mace.bounds, obs.bounds)) {
				if (!obs.burst) {
					obstacleCarCrushed++;
					obs.burst = true;
					if (Settings.soundEnabled) 
						listener.blastSound();
				}
			}
			break;
		case 2:
			if (OverlapTester.overlapRectangles(wave.bounds, obs.bounds)) {
				if (!obs.burst) {
					obstacleCarCrushed++;
					obs.burst = true;
					if (Settings.soundEnabled) 
						listener.blastSound();
				}
			}
			break;
		case 3:
			int l = bullet.size();
			for(int i=0;i<l;i++)
			{
				Bullet bulletObj = bullet.get(i);
				if (OverlapTester.overlapRectangles(bulletObj.bounds, obs.bounds)) {
					if (!obs.burst) {
						obstacleCarCrushed++;
						obs.burst = true;
						bullet.remove(bulletObj);
						l = bullet.size();
						if (Settings.soundEnabled) 
							listener.collision();
					}
				}
			}
			break;
		case 4:
			int len = rocket.size();
			for (int i = 0; i < len; i++) {
				Rocket r = rocket.get(i);
				if (OverlapTester.overlapRectangles(r.bounds, obs.bounds)) {
					if (!obs.burst) {
						obstacleCarCrushed++;
						obs.burst = true;
						r.state=r.HIT;
						if (Settings.soundEnabled) 
							listener.blastSound();
					}
				}
					
			}
			break;
		}
		break;
	case HeroCar.HEROCAR_STATE_USE_SPECIAL:
		switch (SpecialWeapon.assetType) {
		case 0:
			if (OverlapTester.overlapRectangles(laser.bounds, obs.bounds)) {
				if (!obs.burst) {
					obstacleCarCrushed++;
					obs.burst = true;
					if (Settings.soundEnabled) 
						listener.collision();
				}
			}
			break;
		case 1:
			DeadBowMissile deadbowObj;
			int len = deadBowMissile.size();
			for (int i = 0; i < len; i++) {
				deadbowObj = deadBowMissile.get(i);
				if (OverlapTester.overlapRectangles(deadbowObj.bounds, obs.bounds)) {
					if (!obs.burst) {
						obstacleCarCrushed++;
						obs.burst = true;
						deadbowObj.state = deadbowObj.HIT;
						if (Settings.soundEnabled) 
							listener.blastSound();
					}
				}
			}
			break;
		case 2:
			LongBowMissile longbowObj;
			int longBowCount = longBowMissile.size();
			for (int i = 0; i < longBowCount; i++) {
				longbowObj = longBowMissile.get(i);
				if (OverlapTester.overlapRectangles(longbowObj.bounds, obs.bounds)) {
					if (!obs.burst) {
						obstacleCarCrushed++;
						obs.burst = true;
						longbowObj.state = longbowObj.HIT;
						if (Settings.soundEnabled) 
							listener.blastSound();
					}	
				}
			}
			break;
		case 3:
			FireBall fireballObj;
			int fireballCount = fireball.size();
			for (int i = 0; i < fireballCount; i++) {
				fireballObj = fireball.get(i);
				if (OverlapTester.overlapRectangles(fireballObj.bounds, obs.bounds)) {
					if (!obs.burst) {
						obstacleCarCrushed++;
						obs.burst = true;
						fireballObj.state = fireballObj.HIT;
						if (Settings.soundEnabled) 
							listener.blastSound();
					}
				}
			}
			break;
		}
		break;
	}
	
}

/**
 * Pickups are handled before weapon hits and car crushes, so all five checks see the car bounds
 * from this frame's heroCar.update.
 */
private void checkItemCollisions() {
	checkHealthCollection();
	checkFuelCollection();
	checkWeaponCollection();
	checkWeaponCollision();
	checkZombieCollisionWithCar();
}

/**
 * Chooses the zombie-hit check for the active weapon with the same mapping as updateWeapons; a
 * weapon_state other than the two handled values checks nothing.
 */
public void checkWeaponCollision() {

	switch (heroCar.weapon_state) {
	case HeroCar.HEROCAR_STATE_USE_DEFAULT:
		switch (HeroCar.assetType) {
		case 0:
			checkLaserWeaponCollision();
			break;
		case 1:
			checkMaceCollision();
			break;
		case 2:
			checkWavesCollision();
			break;
		case 3:
			checkBulletCollision();
			break;
		case 4:
			checkRocketCollision();
			break;
		}
		break;
	case HeroCar.HEROCAR_STATE_USE_SPECIAL:
		switch (SpecialWeapon.assetType) {
		case 0:
			checkLaserWeaponCollision();
			break;
		case 1:
			checkDeabowMissileCollision();
			break;
		case 2:
			checkLongBowCollision();
			break;
		case 3:
			checkFireballCollision();
			break;
		}
		break;

	default:
		break;
	}

}
/**
 * The laser is not used up by a hit, so one sweep can blast every zombie in range that it
 * overlaps. Zombies that are already blasted or crushed are skipped, so each kill is counted once.
 */
private void checkLaserWeaponCollision() {
	Zombie zombieObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		if (OverlapTester.overlapRectangles(laser.bounds, zombieObj.bounds)
				&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
			zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
			zombieKillByWeapon++;
		}
	}	
}
private void checkMaceCollision() {
	Zombie zombieObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		if (OverlapTester.overlapRectangles(mace.bounds, zombieObj.bounds)
				&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
			zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
			zombieKillByWeapon++;
		}
	}	
}
private void checkWavesCollision() {
	Zombie zombieObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		if (OverlapTester.overlapRectangles(wave.bounds, zombieObj.bounds)
				&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
			zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
			zombieKillByWeapon++;
		}
	}	
}

/**
 * Each zombie in range is tested against every fireball. The zombie-state check means only the
 * first overlapping fireball blasts it and adds to fireballShot. A fireball set to HIT stays in
 * the list until updateFireBall removes it off screen.
 */
private void checkFireballCollision() {
	Zombie zombieObj;
	FireBall fireballObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		{
			int fireballCount = fireball.size();
			for (int j = 0; j < fireballCount; j++) {
				fireballObj = fireball.get(j);
				if (OverlapTester.overlapRectangles(fireballObj.bounds, zombieObj.bounds)
						&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
					zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
					zombieKillByWeapon++;
					fireballShot++;
					fireballObj.state = fireballObj.HIT;
					fireballCount = fireball.size();
				}	
			}
		}

	}
}

/**
 * Same nested test as the fireball check, but with no separate shot counter; hit missiles stay
 * listed and are only set to HIT.
 */
private void checkDeabowMissileCollision() {
	Zombie zombieObj;
	DeadBowMissile deadbowObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		{
			int deadBowCount = deadBowMissile.size();
			for (int j = 0; j < deadBowCount; j++) {
				deadbowObj = deadBowMissile.get(j);
				if (OverlapTester.overlapRectangles(deadbowObj.bounds, zombieObj.bounds)
						&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
					zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
					zombieKillByWeapon++;
					deadbowObj.state = deadbowObj.HIT;
					
				}
			}
		}
	}	
}

/**
 * longBowShot counts long-bow kills, the same way fireballShot does for fireballs.
 */
private void checkLongBowCollision() {
	Zombie zombieObj;
	LongBowMissile longbowObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		{
			int longBowCount = longBowMissile.size();
			for (int j = 0; j < longBowCount; j++) {
				longbowObj = longBowMissile.get(j);
				if (OverlapTester.overlapRectangles(longbowObj.bounds, zombieObj.bounds)
						&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
					zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
					zombieKillByWeapon++;
					longBowShot++;
					longbowObj.state = longbowObj.HIT;
					
				}
			}
		}
	}	
}


/**
 * A bullet that blasts a zombie is removed at once and the inner bound is refreshed, so one bullet
 * cannot be counted on two zombies.
 */
private void checkBulletCollision() {
	Zombie zombieObj;
	Bullet bulletObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		{
			int bulletCount = bullet.size();
			for (int j = 0; j < bulletCount; j++) {
				bulletObj = bullet.get(j);
				if (OverlapTester.overlapRectangles(bulletObj.bounds, zombieObj.bounds)
						&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
					zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
					zombieKillByWeapon++;
					bullet.remove(bulletObj);
					bulletCount = bullet.size();
					
				}
			}
		}
	}	
}
/**
 * Rockets that hit are set to HIT and kept in the list, so only the zombie state stops a second
 * rocket from counting the same zombie.
 */
private void checkRocketCollision() {
	Zombie zombieObj;
	Rocket rocketObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		{
			int rocketCount = rocket.size();
			for (int j = 0; j < rocketCount; j++) {
				rocketObj = rocket.get(j);
				if (OverlapTester.overlapRectangles(rocketObj.bounds, zombieObj.bounds)
						&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {

					zombieObj.STATE = zombieObj.ZOMBIEBLASTED;
					zombieKillByWeapon++;
					rocketObj.state = rocketObj.HIT;
					
				}
			}
		}
	}	
}

/**
 * A zombie the car overlaps is set to crushed unless a weapon already blasted it, so each zombie
 * is counted as either a weapon kill or a crush, never both.
 */
private void checkZombieCollisionWithCar() {
	Zombie zombieObj;
	int len = zombie.size();
	for (int i = 0; i < len; i++) {
		zombieObj = zombie.get(i);
		if(zombieObj.position.y<heroCar.position.y+20&&zombieObj.position.y>heroCar.position.y-10&&zombieObj.STATE != zombieObj.ZOMBIECRUSH)
		if (OverlapTester.overlapRectangles(heroCar.bounds, zombieObj.bounds)
				&&zombieObj.STATE != zombieObj.ZOMBIEBLASTED&&zombieObj.STATE != zombieObj.ZOMBIECRUSH) {
			zombieObj.STATE = zombieObj.ZOMBIECRUSH;
			if(Settings.soundEnabled)
				listener.zombieSquash();
			zombieCrushed++;
		} 
	}	
}
/**
 * A touched pickup is removed and adds 10 shots: to spCount when HeroCar.assetType is not 0,
 * otherwise to defaultCount. The method returns at the first pickup in range that the car is not
 * touching, so later entries wait until a later frame. Entries more than 20 behind the car are
 * removed only if the scan gets to them.
 */
private void checkWeaponCollection() {
	Collectable collectableObj;
	int len = collectables.size();
	for(int i=0;i<len;i++)
	{
		collectableObj = collectables.get(i);
		if(collectableObj.position.y<heroCar.position.y+20&&collectableObj.position.y>heroCar.position.y-10)
		{
			if (OverlapTester.overlapRectangles(heroCar.bounds, collectableObj.bounds)) {
				collectables.remove(collectableObj);
				len = collectables.size();
				if(HeroCar.assetType!=0)
				{
					heroCar.spCount+=10;
					useSpecialWeapon = true;
				}
				else
				{
					heroCar.defaultCount+=10;
					useSpecialWeapon = false;
				}
				if(Settings.soundEnabled)
					listener.collectableSound();
			}else{
				return;
			}
		}
		if(collectableObj.position.y<heroCar.position.y-20)
		{
			collectables.remove(collectableObj);
			len = collectables.size();
		}
	}
}
/**
 * thetaFuel grows by 0.6 each frame for each fuel item in range. It uses the same early return and
 * behind-the-car removal as the weapon pickup scan.
 */
private void checkFuelCollection() {
	Fuel f;
	int len = fuel.size();
	for(int i=0;i<len;i++)
	{
		f = fuel.get(i);
		if(f.position.y<heroCar.position.y+20&&f.position.y>heroCar.position.y-10)
		{
			thetaFuel+=0.6f;
			if (OverlapTester.overlapRectangles(heroCar.bounds, f.bounds)) {
				fuel.remove(f);
				len = fuel.size();
				// Once heroCar.state is HEROCAR_FUEL_OVER (set when fuelbarWidth drops below 0),
				// pickups no longer refill the bar. Otherwise each pickup adds 30, with 153 as the
				// full width.
				if(heroCar.state!=heroCar.HEROCAR_FUEL_OVER){
				if(fuelbarWidth+30<153)
					fuelbarWidth = fuelbarWidth+30;
				else
					fuelbarWidth = 153;}
				if(Settings.soundEnabled)
					listener.collectableSound();
			}else{
				return;
			}
		}
		if(f.position.y<heroCar.position.y-20)
		{
			fuel.remove(f);
			len = fuel.size();
		}
	}
}
/**
 * Each health pickup taken adds to PreferencesStorage.gotHealth, resets thetaFuel to 0 and lowers
 * fuelCount by one (not below 0), undoing one obstacle hit toward the five that set off the blast.
 */
private void checkHealthCollection() {
	Health h;
	int len = health.size();
	for(int i=0;i<len;i++)
	{
		h = health.get(i);
		if(h.position.y<heroCar.position.y+20&&h.position.y>heroCar.position.y-10)
		{
			thetaFuel+=0.6f;
			if (OverlapTester.overlapRectangles(heroCar.bounds, h.bounds)) {
				health.remove(h);
				PreferencesStorage.gotHealth++;
				len = health.size();
				thetaFuel = 0;
				if(Settings.soundEnabled)
					listener.collectableSound();
				if(fuelCount>0){
					fuelCount--;
				}
			}else{
				return;
			}
		}
		if(h.position.y<heroCar.position.y-20)
		{
			health.remove(h);
			len = health.size();
		}
	}
}
/**
 * Returns a whole number from min to max inclusive; note the argument order is max first. For (20,
 * 10), Math.random() * 11 is below 11, so the result is 10 + 0..10 = 10..20.
 */
public int getRandomNumberInBetween(int max, int min){
    return (int) (min + (Math.random() * ((max - min) + 1)));
}
}
