/*
 * Draws one frame of the driving game with a libGDX SpriteBatch through an orthographic camera
 * that is 12 by 20 world units. The constructor reads the static asset type selectors once to pick
 * the background, the car sprites and the car size. render() moves the camera up after the car,
 * never back, and then makes two batch passes: opaque background tiles with blending off, then
 * every game object with blending on, in a fixed order that sets which sprites overlap which.
 * Several draw methods also change game state: they place the laser, mace and wave, resize hit
 * boxes, remove finished projectiles from the world lists, switch weapons back to HOLD, and reset
 * shared animation times and GameScreen.fire. Those changes happen only while rendering runs.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Objects.Background;
import com.obtefen.zombie.drive.Objects.Bullet;
import com.obtefen.zombie.drive.Objects.Collectable;
import com.obtefen.zombie.drive.Objects.DeadBowMissile;
import com.obtefen.zombie.drive.Objects.FireBall;
import com.obtefen.zombie.drive.Objects.Fuel;
import com.obtefen.zombie.drive.Objects.Health;
import com.obtefen.zombie.drive.Objects.HeroCar;
import com.obtefen.zombie.drive.Objects.LongBowMissile;
import com.obtefen.zombie.drive.Objects.Obstacle;
import com.obtefen.zombie.drive.Objects.Rocket;
import com.obtefen.zombie.drive.Objects.SpecialWeapon;
import com.obtefen.zombie.drive.Objects.Stands;
import com.obtefen.zombie.drive.Objects.Zombie;
import com.obtefen.zombie.drive.Screen.GameScreen;

import java.util.Random;

public class WorldRenderer {
	/**
	 * The view size in world units; each background tile is also drawn at exactly this size, so
	 * one tile fills the screen.
	 */
	static final float FRUSTUM_WIDTH = 12;
	static final float FRUSTUM_HEIGHT = 20;
	/**
	 * Static but assigned in the constructor, so each new renderer replaces the one camera shared
	 * by all instances.
	 */
	static OrthographicCamera cam;
	SpriteBatch batch;
	World world;
	/**
	 * Wall-clock milliseconds taken when the renderer is built.
	 */
	Long gameStart;
	Random rand;
	/**
	 * Picked once in the constructor from the static assetType fields, so changing those selectors
	 * later has no effect on an existing renderer.
	 */
	TextureRegion keyFrameBackgrnd, keyFrameCar, keyFrameCarDamage, keyFrameWEapon;
	/**
	 * Car size in world units for the chosen car type; it is used to draw and rotate the car and
	 * to place the nitro and the side weapons next to it.
	 */
	float carWidth, carHeight;

	/**
	 * The camera starts centred at (6, 10), so the first view spans x 0 to 12 and y 0 to 20. An
	 * asset type outside 0 to 4 matches no case and leaves the textures null and the car size at
	 * 0.
	 */
	public WorldRenderer(SpriteBatch batch, World world) {
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		this.batch = batch;
		this.world = world;
		this.gameStart = System.currentTimeMillis();
		switch (Background.assetType) {
		case 0:
			keyFrameBackgrnd = Assets.background[0];
			break;
		case 1:
			keyFrameBackgrnd = Assets.background[1];
			break;
		case 2:
			keyFrameBackgrnd = Assets.background[2];
			break;
		case 3:
			keyFrameBackgrnd = Assets.background[3];
			break;
		case 4:
			keyFrameBackgrnd = Assets.background[4];
			break;
		}
		// Each car type has its own sprite, crash sprite and size; for example type 1 is drawn 2.2
		// units wide and 4.425 tall.
		switch (HeroCar.assetType) {
		case 0:
			keyFrameCar = Assets.heroCar[0];
			keyFrameCarDamage = Assets.crashCar[0];
			carWidth = 1.9f;
			carHeight = 3.725f;
			break;
		case 1:
			keyFrameCar = Assets.heroCar[1];
			keyFrameCarDamage = Assets.crashCar[1];
			carWidth = 2.2f;
			carHeight = 4.425f;
			break;
		case 2:
			keyFrameCar = Assets.heroCar[2];
			keyFrameCarDamage = Assets.crashCar[2];
			carWidth = 2.05f;
			carHeight = 4.5f;
			break;
		case 3:
			keyFrameCar = Assets.heroCar[3];
			keyFrameCarDamage = Assets.crashCar[3];
			carWidth = 2.15f;
			carHeight = 4.75f;
			break;
		case 4:
			keyFrameCar = Assets.heroCar[4];
			keyFrameCarDamage = Assets.crashCar[4];
			carWidth = 1.85f;
			carHeight = 5.225f;
			break;
		}
		this.rand = new Random();
	}

	/**
	 * Each call places the camera, loads its matrix into the batch and draws the backgrounds
	 * before the objects, so objects always appear over the road.
	 */
	public void render() {
		// The camera only moves forward, following the car
		if (world.heroCar.position.y + FRUSTUM_HEIGHT / 3 - 0.5f > cam.position.y) {
			// The target keeps the car below the screen centre. With the car at y = 50 the camera
			// goes to 50 + 6.667 - 0.5 = 56.167, so the view runs from 46.167 to 66.167 and the
			// car sits 3.83 units above the bottom edge.
			cam.position.y = world.heroCar.position.y + FRUSTUM_HEIGHT / 3 - 0.5f;
		}
		// update() must run after the position change and before combined is read, or the batch
		// would draw with the previous frame's matrix.
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		renderBackground();
		renderObjects();
	}

	/**
	 * Blending is turned off because the tiles are opaque and cover the whole view; renderObjects
	 * turns it back on for the sprites.
	 */
	private void renderBackground() {
		int max;
		batch.disableBlending();
		batch.begin();
		// Only the first five tiles in the list are looked at, whatever the list size.
		if (world.backgrounds.size() <= 5) {
			max = world.backgrounds.size();
		} else {
			max = 5;
		}
		for (int i = 0; i < max; i++) {
			Background b = world.backgrounds.get(i);
			// A tile is drawn only if its centre lies between 20 units behind and 30 units ahead
			// of the car. The first tile outside that range ends the loop, so no tile after it in
			// the list is drawn in this frame.
			if (b.position.y < world.heroCar.position.y + 30 && b.position.y > world.heroCar.position.y - 20) {
				// The tile is centred on its position; for example a tile at (6, 30) covers x 0 to
				// 12 and y 20 to 40.
				batch.draw(keyFrameBackgrnd, b.position.x - FRUSTUM_WIDTH / 2, b.position.y - FRUSTUM_HEIGHT / 2,
						FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
			} else {
				break;
			}
		}
		batch.end();
	}

	/**
	 * All objects share one begin/end pass, and the call order is the draw order. Weapons are
	 * drawn first and so lie under everything else, the car is drawn over the pickups, and the
	 * stands are drawn last so bridges pass over the car.
	 */
	private void renderObjects() {
		batch.enableBlending();
		batch.begin();
		renderWeapons();
		renderObstacles();
		renderZombie();
		renderCollectables();
		renderHealth();
		renderFuel();
		renderHeroCar();
		renderStands();
		batch.end();
	}

	private void renderWeapons() {
		// HEROCAR_STATE_USE_DEFAULT fires the car's own weapon, picked by HeroCar.assetType.
		// HEROCAR_STATE_USE_SPECIAL fires the collected special weapon. The laser is used in both cases.
		switch (world.heroCar.weapon_state) {
		case HeroCar.HEROCAR_STATE_USE_DEFAULT:
			switch (HeroCar.assetType) {
			case 0:
				renderLaser();
				break;
			case 1:
				renderMace();
				break;
			case 2:
				renderWaves();
				break;
			case 3:
				renderBullet();
				break;
			case 4:
				renderRocket();
				break;
			}
			break;
		// A weapon state other than these two, or an asset type with no case, draws no weapon at
		// all.
		case HeroCar.HEROCAR_STATE_USE_SPECIAL:
			switch (SpecialWeapon.assetType) {
			case 0:
				renderLaser();
				break;
			case 1:
				renderDeadBowMissile();
				break;
			case 2:
				renderLongBowMissile();
				break;
			case 3:
				renderFireBall();
				break;
			}
			break;
		}
	}

	/**
	 * Looks at no more than the first 20 zombies and draws those between 10 units behind and 20
	 * ahead of the car; a zombie out of range is skipped without stopping the loop.
	 */
	private void renderZombie() {
		int len;
		if (world.zombie.size() > 20) {
			len = 20;
		} else {
			len = world.zombie.size();
		}
		for (int i = 0; i < len; i++) {
			Zombie zombieObj = world.zombie.get(i);
			if (zombieObj.position.y < world.heroCar.position.y + 20
					&& zombieObj.position.y > world.heroCar.position.y - 10) {
				switch (zombieObj.assetType) {
				case 0:
					// A crushed zombie is drawn as its flattened sprite. A blasted zombie is drawn
					// as a blast frame, a blood spot and a blood spread, in that order, so later
					// sprites cover earlier ones.
					if (zombieObj.STATE == zombieObj.ZOMBIECRUSH || zombieObj.STATE == zombieObj.ZOMBIEBLASTED) {
						if (zombieObj.STATE == zombieObj.ZOMBIECRUSH) {
							batch.draw(Assets.zombieCrush[0], zombieObj.position.x - 0.6625f,
									zombieObj.position.y - 0.975f, 1.325f, 1.95f);
						} else if (zombieObj.STATE == zombieObj.ZOMBIEBLASTED) {
							batch.draw(Assets.zombieCarBlastAnimation.getKeyFrame(1), zombieObj.position.x - 0.85f,
									zombieObj.position.y - 0.8375f, 1.7f, 1.675f);
							batch.draw(Assets.bloodSpot, zombieObj.position.x - 1.25f, zombieObj.position.y - 1.25f,
									2.5f, 2.5f);
							batch.draw(Assets.bloodSpread.getKeyFrame(1), zombieObj.position.x - 1.425f,
									zombieObj.position.y - 2.65f, 2.85f, 5.3f);
						}
					} else {
						// The walking sprite of type 0 is 1.225 by 0.8 units, while types 1 and 2
						// use a 1.225 square; all are centred on the position. A type above 2
						// draws nothing.
						batch.draw(Assets.zombies[0].getKeyFrame(0), zombieObj.position.x - 0.6125f,
								zombieObj.position.y - 0.8f / 2, 1.225f, 0.8f);
					}
					break;
				case 1:
					if (zombieObj.STATE == zombieObj.ZOMBIECRUSH || zombieObj.STATE == zombieObj.ZOMBIEBLASTED) {
						if (zombieObj.STATE == zombieObj.ZOMBIECRUSH) {
							batch.draw(Assets.zombieCrush[1], zombieObj.position.x - 0.6625f,
									zombieObj.position.y - 0.975f, 1.325f, 1.95f);
						} else if (zombieObj.STATE == zombieObj.ZOMBIEBLASTED) {
							batch.draw(Assets.bloodSpot, zombieObj.position.x - 1.25f, zombieObj.position.y - 1.25f,
									2.5f, 2.5f);
							batch.draw(Assets.bloodSpread.getKeyFrame(1), zombieObj.position.x - 1.425f,
									zombieObj.position.y - 2.65f, 2.85f, 5.3f);
							// For type 1 the blast is drawn after the blood, so it sits on top,
							// and it uses key frame 0 where types 0 and 2 use key frame 1.
							batch.draw(Assets.zombieCarBlastAnimation.getKeyFrame(0), zombieObj.position.x - 0.85f,
									zombieObj.position.y - 0.8375f, 1.7f, 1.675f);
						}
					} else {
						batch.draw(Assets.zombies[1].getKeyFrame(0), zombieObj.position.x - 0.6125f,
								zombieObj.position.y - 0.6125f, 1.225f, 1.225f);
					}
					break;
				case 2:
					if (zombieObj.STATE == zombieObj.ZOMBIECRUSH || zombieObj.STATE == zombieObj.ZOMBIEBLASTED) {
						if (zombieObj.STATE == zombieObj.ZOMBIECRUSH) {
							batch.draw(Assets.zombieCrush[2], zombieObj.position.x - 0.6625f,
									zombieObj.position.y - 0.975f, 1.325f, 1.95f);
						} else if (zombieObj.STATE == zombieObj.ZOMBIEBLASTED) {
							batch.draw(Assets.zombieCarBlastAnimation.getKeyFrame(1), zombieObj.position.x - 0.85f,
									zombieObj.position.y - 0.8375f, 1.7f, 1.675f);
							batch.draw(Assets.bloodSpot, zombieObj.position.x - 1.25f, zombieObj.position.y - 1.25f,
									2.5f, 2.5f);
							batch.draw(Assets.bloodSpread.getKeyFrame(1), zombieObj.position.x - 1.425f,
									zombieObj.position.y - 2.65f, 2.85f, 5.3f);
						}
					} else {
						batch.draw(Assets.zombies[2].getKeyFrame(0), zombieObj.position.x - 0.6125f,
								zombieObj.position.y - 0.6125f, 1.225f, 1.225f);
					}
					break;
				}
			}
		}
	}

	/**
	 * The list size is capped at five, but that count is only used to check that the list is not
	 * empty.
	 */
	private void renderCollectables() {
		int l;
		if (world.collectables.size() <= 5) {
			l = world.collectables.size();
		} else {
			l = 5;
		}
		// Only the first collectable is drawn
		if (l > 0) {
			Collectable collectableObj = world.collectables.get(0);
			if (collectableObj.position.y < world.heroCar.position.y + 20
					&& collectableObj.position.y > world.heroCar.position.y - 10) {
				// The icon comes from SpecialWeapon.assetType, the same selector renderWeapons
				// uses in the special state, so the pickup shows the weapon that state draws.
				switch (SpecialWeapon.assetType) {
				case 0:
					batch.draw(Assets.laserUnlock, collectableObj.position.x - 0.85f,
							collectableObj.position.y - 0.935f, 1.7f, 1.8f);
					break;
				case 1:
					batch.draw(Assets.deadbow, collectableObj.position.x - 0.85f,
							collectableObj.position.y - 0.935f, 1.7f, 1.8f);
					break;
				case 2:
					batch.draw(Assets.longBow, collectableObj.position.x - 0.85f,
							collectableObj.position.y - 0.935f, 1.7f, 1.8f);
					break;
				case 3:
					batch.draw(Assets.fireball, collectableObj.position.x - 0.85f,
							collectableObj.position.y - 0.935f, 1.7f, 1.8f);
					break;
				}
			}
		}
	}

	/**
	 * The laser's position is set only here and only in FIRE state, so it follows the car while it
	 * is being drawn.
	 */
	private void renderLaser() {
		if (world.laser.state == world.laser.FIRE) {
			// The position is the top centre of the car's bounds plus half the sprite height. With
			// bounds y = 10 and height 4 it becomes 16.125, and the 4.25-tall sprite then spans 14
			// to 18.25, starting exactly at the car's front.
			world.laser.position.x = world.heroCar.bounds.x + world.heroCar.bounds.width / 2;
			world.laser.position.y = world.heroCar.bounds.y + world.heroCar.bounds.height + 2.125f;
			batch.draw(Assets.laser.getKeyFrame(0), world.laser.position.x - 1.0f,
					world.laser.position.y - 2.125f, 2.0f, 4.25f);
		}
	}

	/**
	 * Stands span the road at fixed x values, so only their y position is read. Up to the first
	 * five are drawn when they are within 30 units of the car either way; out-of-range entries are
	 * skipped.
	 */
	private void renderStands() {
		int l;
		if (world.stands.size() <= 5) {
			l = world.stands.size();
		} else {
			l = 5;
		}
		for (int i = 0; i < l; i++) {
			Stands s = world.stands.get(i);
			if (s.position.y < world.heroCar.position.y + 30 && s.position.y > world.heroCar.position.y - 30) {
				TextureRegion keyFrame;
				switch (s.assetType) {
				case 0:
					keyFrame = Assets.whiteBridge;
					// Type 0 spans x 0.125 to 12.875, slightly wider than the 12-unit view. Type 1
					// spans 0.6375 to 11.3625, which is centred on x = 6.
					batch.draw(keyFrame, 0.5f / 4, s.position.y - 1.4875f, 12.75f, 2.975f);
					break;
				case 1:
					keyFrame = Assets.yellowBridge;
					batch.draw(keyFrame, 0.6374998f, s.position.y - 0.825f, 10.725f, 1.65f);
					break;
				}
			}
		}
	}

	/**
	 * A missile in FIRE is drawn as a thin 0.5 by 2.1 sprite. In any other state it is drawn as
	 * smoke until the smoke animation ends, and then it is removed from the world.
	 */
	private void renderDeadBowMissile() {
		int l = world.deadBowMissile.size();
		for (int i = 0; i < l; i++) {
			DeadBowMissile deadbowObj = world.deadBowMissile.get(i);
			// Any state other than FIRE is treated as exploded and shows the smoke.
			if (deadbowObj.state == deadbowObj.FIRE) {
				batch.draw(Assets.deadBowMissile, deadbowObj.position.x - 1.0f / 4, deadbowObj.position.y - 1.05f,
						1.0f / 2, 2.1f);
			} else {
				// The hit box grows to 4 by 4 while the smoke shows, so the explosion covers more
				// area than the missile did.
				deadbowObj.changeSize(4.0f, 4.0f);
				batch.draw(Assets.deadBowMissileSmoke.getKeyFrame(1), deadbowObj.position.x - 2.5f,
						deadbowObj.position.y - 1.05f, 5.0f, 5.0f);
				// The smoke animation object is shared by every exploding dead-bow missile and by
				// rockets. Resetting its stateTime after a removal restarts the smoke for all of
				// them. After remove() the entry that moves into index i is not visited until the
				// next frame.
				if (Assets.deadBowMissileSmoke.frameNumber == 7) {
					world.deadBowMissile.remove(deadbowObj);
					l = world.deadBowMissile.size();
					Assets.deadBowMissileSmoke.stateTime = 0;
				}
			}
		}
	}

	/**
	 * Same cycle as the dead-bow missile, with its own sprite sizes; the explosion ends at frame
	 * 10 of the fire-ball smoke.
	 */
	private void renderFireBall() {
		int l = world.fireball.size();
		for (int i = 0; i < l; i++) {
			FireBall fireballObj = world.fireball.get(i);
			if (fireballObj.state == fireballObj.FIRE) {
				batch.draw(Assets.fireBallAnimation.getKeyFrame(0), fireballObj.position.x - 0.6f,
						fireballObj.position.y - 1.375f, 1.2f, 2.75f);
			} else {
				fireballObj.changeSize(3.6f, 3.725f);
				// The smoke is drawn 1.8625 units above the ball's position, not centred on it, so
				// it appears ahead of the point of impact.
				batch.draw(Assets.fireBallSmoke.getKeyFrame(1), fireballObj.position.x - 1.8f,
						fireballObj.position.y + 1.8625f, 3.6f, 3.725f);
				if (Assets.fireBallSmoke.frameNumber == 10) {
					world.fireball.remove(fireballObj);
					l = world.fireball.size();
					Assets.fireBallSmoke.stateTime = 0;
				}
			}
		}
	}

	/**
	 * The flying sprite is a 3.925-unit square centred on the missile. The explosion reuses the
	 * fire-ball smoke, so its timing is shared with exploding fire balls.
	 */
	private void renderLongBowMissile() {
		int l = world.longBowMissile.size();
		for (int i = 0; i < l; i++) {
			LongBowMissile longbowObj = world.longBowMissile.get(i);
			if (longbowObj.state == longbowObj.FIRE) {
				batch.draw(Assets.longBowMissile.getKeyFrame(1), longbowObj.position.x - 1.9625f,
						longbowObj.position.y - 1.9625f, 3.925f, 3.925f);
			} else {
				longbowObj.changeSize(3.6f, 3.725f);
				batch.draw(Assets.fireBallSmoke.getKeyFrame(1), longbowObj.position.x - 1.8f,
						longbowObj.position.y + 1.8625f, 3.6f, 3.725f);
				if (Assets.fireBallSmoke.frameNumber == 10) {
					world.longBowMissile.remove(longbowObj);
					l = world.longBowMissile.size();
					Assets.fireBallSmoke.stateTime = 0;
					// The flight animation is also restarted, so the next long-bow missile starts
					// from its first frame.
					Assets.longBowMissile.stateTime = 0;
				}
			}
		}
	}

	/**
	 * While in FIRE the mace is fixed to the car's x and its front edge, and a 7.25-unit sprite is
	 * drawn centred there. The frame number then sets the hit box length.
	 */
	private void renderMace() {
		if (world.mace.state == world.mace.FIRE) {
			world.mace.position.x = world.heroCar.position.x;
			world.mace.position.y = world.heroCar.position.y + world.heroCar.bounds.height;

			batch.draw(Assets.maceThrowAnimation.getKeyFrame(1), world.mace.position.x - 0.7f,
					world.mace.position.y - 3.625f, 1.4f, 7.25f);
			// The hit box follows the length of the mace in the current frame
			if (Assets.maceThrowAnimation.frameNumber == 0 || Assets.maceThrowAnimation.frameNumber == 6) {
				world.mace.changeSize(1.4f, 2.5f);
				// The lengths grow 2.5, 4, 6.125, 7.25 over frames 0 to 3 and shrink back over
				// frames 4 to 6. Frame 6 ends the throw: the state returns to HOLD and the
				// animation restarts, so the next throw starts at frame 0.
				if (Assets.maceThrowAnimation.frameNumber == 6) {
					world.mace.state = world.mace.HOLD;
					Assets.maceThrowAnimation.stateTime = 0;
				}
			} else if (Assets.maceThrowAnimation.frameNumber == 1 || Assets.maceThrowAnimation.frameNumber == 5) {
				world.mace.changeSize(1.4f, 4.0f);
			} else if (Assets.maceThrowAnimation.frameNumber == 2 || Assets.maceThrowAnimation.frameNumber == 4) {
				world.mace.changeSize(1.4f, 6.125f);
			} else if (Assets.maceThrowAnimation.frameNumber == 3) {
				world.mace.changeSize(1.4f, 7.25f);
			}
		}
	}

	/**
	 * Rockets in flight are drawn with a flame trail below them. Exploding rockets use the same
	 * smoke, size and removal rule as dead-bow missiles and share that smoke's stateTime.
	 */
	private void renderRocket() {
		int l = world.rocket.size();
		for (int i = 0; i < l; i++) {
			Rocket r = world.rocket.get(i);
			if (r.state == r.FIRE) {
				batch.draw(Assets.rocket, r.position.x - 0.4375f, r.position.y - 0.825f, 0.875f, 1.65f);
				batch.draw(Assets.rocketFire, r.position.x - 0.413f, r.position.y - 2.05f, 0.875f, 1.525f);
				// The two back-fire plumes are placed from the car's position, not the rocket's,
				// one on each side of the car, and they are drawn once for each rocket in flight.
				batch.draw(Assets.rocketBackFireAnimation.getKeyFrame(0), world.heroCar.position.x - carWidth / 2 - 0.85f, world.heroCar.position.y - 2.0f, 1.625f, 2.025f);
				batch.draw(Assets.rocketBackFireAnimation.getKeyFrame(0), world.heroCar.position.x + 0.9f, world.heroCar.position.y - 2.0f, 1.625f, 2.025f);

			} else {
				// The hit box is enlarged to 4 by 4 for the blast.
				r.changeSize(4.0f, 4.0f);
				batch.draw(Assets.deadBowMissileSmoke.getKeyFrame(1), r.position.x - 2.5f,
						r.position.y - 1.05f, 5.0f, 5.0f);
				if (Assets.deadBowMissileSmoke.frameNumber == 7) {
					world.rocket.remove(r);
					l = world.rocket.size();
					Assets.deadBowMissileSmoke.stateTime = 0;
				}
			}
		}
	}

	/**
	 * Only bullets in FIRE are drawn, as a 0.675 by 0.525 sprite centred on the bullet. Bullets in
	 * other states are neither drawn nor removed here.
	 */
	private void renderBullet() {
		int l = world.bullet.size();
		for (int i = 0; i < l; i++) {
			Bullet b = world.bullet.get(i);
			if (b.state == b.FIRE) {
				batch.draw(Assets.singleBullet, b.position.x - 0.3375f,
						b.position.y - 0.2625f, 0.675f, 0.525f);
				batch.draw(Assets.singleBullet, b.position.x - 0.3375f,
						b.position.y - 0.2625f, 0.675f, 0.525f);
			}
		}
	}

	/**
	 * The wave is placed one unit behind the car's front edge while in FIRE. When its animation
	 * reaches frame 4 it goes back to HOLD and the animation restarts.
	 */
	private void renderWaves() {
		if (world.wave.state == world.wave.FIRE) {
			world.wave.position.x = world.heroCar.position.x;
			world.wave.position.y = world.heroCar.position.y + world.heroCar.bounds.height - 1.0f;
			batch.draw(Assets.truckSuperPower.getKeyFrame(1),
					world.wave.position.x - 1.7625f,
					world.wave.position.y - 1.5375f,
					3.525f, 3.075f);
			if (Assets.truckSuperPower.frameNumber == 4) {
				world.wave.state = world.wave.HOLD;
				Assets.truckSuperPower.stateTime = 0;
			}
		}
	}

	/**
	 * An intact car is drawn rotated by world.thetaCar around its centre, because the origin is
	 * half the car size. A blasted car always uses a fixed 3.925 by 5.3 crash sprite with a blast
	 * and two fires, whatever the car type.
	 */
	private void renderHeroCar() {
		if (!world.heroCar.heroCarBlast) {
			batch.draw(keyFrameCar, world.heroCar.position.x - carWidth / 2,
					world.heroCar.position.y - carHeight / 2, carWidth / 2, carHeight / 2, carWidth, carHeight, 1, 1,
					world.thetaCar);
			// The nitro flame is placed just behind the car's rear edge: carHeight / 2 below the
			// centre, then 2 more units down.
			if (world.heroCar.nitro_state == world.heroCar.NOS_ON) {
				batch.draw(Assets.nitroAnimation.getKeyFrame(0), world.heroCar.position.x - 0.7125f,
						world.heroCar.position.y - carHeight / 2 - 2.0f, 1.425f,
						2.225f);
			}
		} else {
			batch.draw(keyFrameCarDamage, world.heroCar.position.x - 3.925f / 2,
					world.heroCar.position.y - 5.3f / 2, 3.925f, 5.3f);

			batch.draw(Assets.CarBlastAnimation.getKeyFrame(1), world.heroCar.position.x - 1.4f, world.heroCar.position.y + 1.2f, 2.15f, 1.975f);
			batch.draw(Assets.topFireAnimation.getKeyFrame(0), world.heroCar.position.x - 1.0f, world.heroCar.position.y + 1.2f, 1.225f, 0.975f);
			batch.draw(Assets.topFireAnimation.getKeyFrame(0), world.heroCar.position.x - 1.0f, world.heroCar.position.y - 1.3f, 1.225f, 0.975f);
		}

		// Car type 3 carries a gun on each side. The left gun starts at the car's left edge minus
		// 0.15. For a 2.15-wide car the right gun's left x is car.x + 1.375 with width -0.45, so
		// it covers car.x + 0.925 to car.x + 1.375.
		if (HeroCar.assetType == 3 && !world.heroCar.heroCarBlast) {
			batch.draw(Assets.Ak47Still, world.heroCar.position.x - carWidth / 2 - 0.15f,
					world.heroCar.position.y, 0.45f, 1.375f);
			// Negative width mirrors the gun on the right side
			batch.draw(Assets.Ak47Still, world.heroCar.position.x + carWidth / 2 + 0.45f - 0.15f,
					world.heroCar.position.y, -0.45f, 1.375f);
			// GameScreen.fire plays one shot: firing frames and two muzzle flashes are drawn over
			// the guns each frame until the shot ends.
			if (GameScreen.fire) {
				batch.draw(Assets.Ak47Firing.getKeyFrame(1), world.heroCar.position.x + carWidth / 2 + 0.45f - 0.15f,
						world.heroCar.position.y, -0.45f, 1.375f);
				batch.draw(Assets.Ak47Firing.getKeyFrame(1), world.heroCar.position.x - carWidth / 2 - 0.15f,
						world.heroCar.position.y, 0.45f, 1.375f);
				batch.draw(Assets.bulletFire.getKeyFrame(1),
						world.heroCar.position.x + 1.075f - 0.3375f,
						world.heroCar.position.y + 0.6875f + 0.5f - 0.15f, 0.675f,
						0.525f);
				batch.draw(Assets.bulletFire.getKeyFrame(1),
						world.heroCar.position.x - 1.075f - 0.3375f,
						world.heroCar.position.y + 0.6875f + 0.5f - 0.15f, 0.675f,
						0.525f);
				// At frame 1 the shot ends. Both animations restart and the shared fire flag is
				// cleared, so another shot needs fire to be set again.
				if (Assets.Ak47Firing.frameNumber == 1) {
					Assets.Ak47Firing.stateTime = 0;
					Assets.bulletFire.stateTime = 0;
					GameScreen.fire = false;
				}
			}
		} else if(HeroCar.assetType == 4 && !world.heroCar.heroCarBlast)
		{
			// Car type 4 carries a launcher on each side, mirrored with a negative width, plus two
			// animated chains.
			batch.draw(Assets.launcher, world.heroCar.position.x - carWidth / 2 - 0.8f, world.heroCar.position.y - 1.2f,
					1.225f, 2.35f);
			batch.draw(Assets.launcher, world.heroCar.position.x + carWidth / 2 + 1.225f - 0.25f, world.heroCar.position.y - 1.2f,
					-1.225f, 2.35f);
			batch.draw(Assets.launcherChainAnimation.getKeyFrame(0), world.heroCar.position.x + 0.9f, world.heroCar.position.y - 0.7f,
					0.85f, 0.15f);
			batch.draw(Assets.launcherChainAnimation.getKeyFrame(0), world.heroCar.position.x - carWidth / 2 - 0.75f, world.heroCar.position.y - 0.7f,
					0.85f, 0.15f);
			if(GameScreen.fire)
			{
				batch.draw(Assets.launcherShootAnimation.getKeyFrame(1), world.heroCar.position.x - carWidth / 2 - 0.8f, world.heroCar.position.y - 1.2f,
						1.225f, 2.35f);
				batch.draw(Assets.launcherShootAnimation.getKeyFrame(1), world.heroCar.position.x + carWidth / 2 + 1.225f - 0.25f, world.heroCar.position.y - 1.2f,
						-1.225f, 2.35f);
				// At frame 2 the launch animation restarts and GameScreen.fire is cleared, ending
				// the shot.
				if(Assets.launcherShootAnimation.frameNumber == 2)
				{
					Assets.launcherShootAnimation.stateTime = 0;
					GameScreen.fire = false;
				}
			}
			else
			{
				// When not firing, a loaded rocket is shown on each launcher.
				batch.draw(Assets.rocket, world.heroCar.position.x - 1.3f, world.heroCar.position.y - 0.8f,
						0.875f, 1.65f);
				batch.draw(Assets.rocket, world.heroCar.position.x + 0.7f, world.heroCar.position.y - 0.8f,
						0.875f, 1.65f);
			}
		}
	}

	/**
	 * Looks at no more than the first 20 obstacles and draws those between 10 units behind and 20
	 * ahead of the car; out-of-range entries are skipped, not a reason to stop. An asset type
	 * above 11 draws nothing.
	 */
	private void renderObstacles() {
		TextureRegion keyFrame;
		int max;
		if (world.obstacles.size() > 20) {
			max = 20;
		} else {
			max = world.obstacles.size();
		}
		for (int i = 0; i < max; i++) {
			Obstacle obs = world.obstacles.get(i);
			if (obs.position.y < world.heroCar.position.y + 20 && obs.position.y > world.heroCar.position.y - 10) {
				switch (obs.assetType) {
				case 0:
					// An obstacle counts as wrecked if it has burst or is in HITLEFT or HITRIGHT. In
					// that case it is drawn as the crash sprite with fire on top.
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[0];
						batch.draw(keyFrame, obs.position.x - 1.4625f,
								obs.position.y - 0.725f, 2.925f, 1.45f);
					} else {
						batch.draw(Assets.obstacleCarCrash[0],
								obs.position.x - 1.475f,
								obs.position.y - 0.875f, 2.95f,
								1.75f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x, obs.position.y - 0.25f,
								1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f, obs.position.y - 0.25f,
								1.225f, 0.975f);
					}
					break;
				case 1:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[1];
						batch.draw(keyFrame, obs.position.x - 1.275f,
								obs.position.y - 0.65f, 2.55f, 1.3f);
					} else {
						batch.draw(Assets.obstacleCarCrash[1],
								obs.position.x - 1.475f,
								obs.position.y - 0.875f, 2.95f,
								1.75f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x,
								obs.position.y - 0.5f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
					}
					break;
				case 2:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[2];
						batch.draw(keyFrame, obs.position.x - 1.5f,
								obs.position.y - 0.7875f, 3.0f, 1.575f);
					} else {
						batch.draw(Assets.obstacleCarCrash[2],
								obs.position.x - 1.475f,
								obs.position.y - 0.875f, 2.95f,
								1.75f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
					}
					break;
				case 3:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[3];
						batch.draw(keyFrame, obs.position.x - 1.5375f,
								obs.position.y - 0.7625f, 3.075f, 1.525f);
					} else {
						batch.draw(Assets.obstacleCarCrash[3],
								obs.position.x - 1.475f,
								obs.position.y - 0.875f, 2.95f,
								1.75f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
					}
					break;
				case 4:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[4];
						batch.draw(keyFrame, obs.position.x - 1.7f,
								obs.position.y - 0.85f, 3.4f, 1.7f);
						// Type 4 adds a light drawn rotated 90 degrees around its own centre, and
						// only while intact.
						batch.draw(Assets.topLightAnimation.getKeyFrame(0), obs.position.x - 1.2f, obs.position.y - 0.1f,
								0.475f, 0.2875f, 0.95f, 0.575f, 1, 1,
								90);
					} else {
						batch.draw(Assets.obstacleCarCrash[4],
								obs.position.x - 1.7f,
								obs.position.y - 0.85f, 3.4f,
								1.7f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
					}
					break;
				case 5:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[5];
						batch.draw(keyFrame, obs.position.x - 1.2125f,
								obs.position.y - 0.7875f, 2.425f, 1.575f);
					} else {
						batch.draw(Assets.obstacleCarCrash[5],
								obs.position.x - 1.2125f,
								obs.position.y - 0.7875f, 2.425f,
								1.575f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);

					}
					break;
				case 6:
					// Type 6 shows two fires even while intact, at slightly different offsets from
					// its wrecked fires.
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[6];
						batch.draw(keyFrame, obs.position.x - 1.2f,
								obs.position.y - 0.6375f, 2.4f, 1.275f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.4f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x,
								obs.position.y - 0.3f, 1.225f, 0.975f);
					} else {
						batch.draw(Assets.obstacleCarCrash[6],
								obs.position.x - 1.2f,
								obs.position.y - 0.6375f, 2.4f,
								1.275f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
					}
					break;
				case 7:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.obstacleCars[7];
						batch.draw(keyFrame, obs.position.x - 2.0625f,
								obs.position.y - 0.925f, 4.125f, 1.85f);
					} else {
						batch.draw(Assets.obstacleCarCrash[7],
								obs.position.x - 2.0625f, obs.position.y - 0.925f,
								4.125f, 1.85f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0), obs.position.x - 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
						batch.draw(Assets.topFireAnimation.getKeyFrame(0),
								obs.position.x + 1.0f,
								obs.position.y - 0.25f, 1.225f, 0.975f);
					}
					break;
				case 8:
					// In the gutter, smoke shows only when the gutter is neither burst nor hit.
					// The fire that follows depends on burst alone: a gutter that has not burst
					// gets fire, even when hit, and a burst gutter is only the plain cover.
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						batch.draw(Assets.gutter, obs.position.x - 0.5f,
								obs.position.y - 0.5f, 1.0f, 1.0f);
						batch.draw(Assets.gutterSmoke.getKeyFrame(0), obs.position.x - 0.5f,
								obs.position.y - 0.5f, 1.475f, 2.575f);
					}

					if (obs.burst) {

						batch.draw(Assets.gutter, obs.position.x - 0.5f,
								obs.position.y - 0.5f, 1.0f, 1.0f);

					} else {
						batch.draw(Assets.gutter, obs.position.x - 0.5f,
								obs.position.y - 0.5f, 1.0f, 1.0f);

						batch.draw(Assets.gutterFire.getKeyFrame(0), obs.position.x - 0.6f,
								obs.position.y - 0.5f, 1.575f, 1.55f);

					}
					break;
				case 9:
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.drum;
						batch.draw(keyFrame, obs.position.x - 1.4f,
								obs.position.y - 0.5875f, 2.8f, 1.175f);
					} else {
						keyFrame = Assets.drumBlast.getKeyFrame(0);
						batch.draw(keyFrame, obs.position.x - 2.0375f,
								obs.position.y - 1.5625f, 4.075f, 3.125f);
						// When the drum blast reaches frame 9, the car's stateTime is reset, not
						// the drum's.
						if (Assets.drumBlast.frameNumber == 9) {
							world.heroCar.stateTime = 0;
						}
					}
					break;
				case 10:
					// The hurdle carries three lights on its top edge. When wrecked it is replaced
					// by a larger lowered-hurdle sprite.
					if (!obs.burst && obs.state != obs.HITLEFT && obs.state != obs.HITRIGHT) {
						keyFrame = Assets.hurdle;
						batch.draw(keyFrame, obs.position.x - 1.475f,
								obs.position.y - 0.4625f, 2.95f, 0.925f);
						batch.draw(Assets.hurdleLightAnimation.getKeyFrame(0),
								obs.position.x - 1.42f, obs.position.y + 0.1f,
								0.4f, 0.375f);
						batch.draw(Assets.hurdleLightAnimation.getKeyFrame(0), obs.position.x - 0.1f,
								obs.position.y + 0.1f,
								0.4f, 0.375f);

						batch.draw(Assets.hurdleLightAnimation.getKeyFrame(0),
								obs.position.x + 0.82f, obs.position.y + 0.1f,
								0.4f, 0.375f);
					} else {
						batch.draw(Assets.hurdleDown, obs.position.x - 1.975f, obs.position.y
								- 1.0875f, 3.95f, 2.175f);
					}
					break;
				case 11:
					// The stopper switches sprites on burst alone; the HITLEFT and HITRIGHT states
					// do not change it.
					if (!obs.burst) {
						keyFrame = Assets.stopper;
						batch.draw(keyFrame, obs.position.x - 0.425f, obs.position.y - 0.3f,
								0.85f, 0.6f);
					} else {
						keyFrame = Assets.stopperDown;
						batch.draw(keyFrame, obs.position.x - 0.275f,
								obs.position.y - 0.275f, 0.55f, 0.55f);
					}
					break;
				}
			}
		}
	}

	/**
	 * Draws up to the first five health pickups in range and stops at the first one out of range,
	 * so order in the list matters.
	 */
	public void renderHealth() {
		int len;
		if (world.health.size() <= 5) {
			len = world.health.size();
		} else {
			len = 5;
		}
		for (int i = 0; i < len; i++) {
			Health h = world.health.get(i);
			if (h.position.y < world.heroCar.position.y + 20 && h.position.y > world.heroCar.position.y - 10) {
				// Each pickup spins about its own centre by world.thetaFuel, the same angle fuel
				// uses, so the two kinds turn together.
				batch.draw(Assets.fuelNut, h.position.x - 0.825f, h.position.y - 0.8375f,
						0.825f, 0.8375f, 1.65f, 1.675f, 1, 1, world.thetaFuel);
			} else {
				break;
			}
		}
	}

	/**
	 * Same cap, range and stopping rule as renderHealth, with a larger 2.075-unit sprite that
	 * turns by the same world.thetaFuel angle.
	 */
	public void renderFuel() {
		int len;
		if (world.fuel.size() <= 5) {
			len = world.fuel.size();
		} else {
			len = 5;
		}
		for (int i = 0; i < len; i++) {
			Fuel f = world.fuel.get(i);
			if (f.position.y < world.heroCar.position.y + 20 && f.position.y > world.heroCar.position.y - 10) {
				batch.draw(Assets.fuelCollectable, f.position.x - 1.0375f, f.position.y - 1.0375f,
						1.0375f, 1.0375f, 2.075f, 2.075f, 1, 1, world.thetaFuel);
			} else {
				break;
			}
		}
	}
}
