/*
 * Runs a weapon-choice screen of four stacked rows. update turns a fresh touch into world
 * coordinates and hit-tests it against each row. For an unlocked row it stores the pick in the
 * static SpecialWeapon.assetType and moves the highlight box to that row's y. render then draws
 * the highlight, the four weapon panels, chain overlays on locked weapons and stat bars through
 * drawStats. Settings.weaponUnlock indices 0 to 2 gate rows two to four, and row one can always be
 * chosen.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.Objects.SpecialWeapon;
import com.obtefen.zombie.drive.Screen.GameScreen;
import com.obtefen.zombie.drive.Screen.Screen;
import com.obtefen.zombie.drive.Screen.WeaponSelectScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

public class WeaponSelectionWorld {

	final static float FRUSTUM_WIDTH = 480;
	final static float FRUSTUM_HEIGHT = 800;
	Game game;
	SpriteBatch batch;
	WeaponSelectScreen weaponSelectionscreen;
	public OrthographicCamera cam;
	Vector3 touchPoint;
	Rectangle chooseWeapon1;
	Rectangle chooseWeapon2;
	Rectangle chooseWeapon3;
	Rectangle chooseWeapon4;
	/**
	 * Bottom y of the highlight box; every assignment sets it to the y of the chosen row's hit
	 * rectangle, starting on row one.
	 */
	int carBoxY;
	GameScreen gameScreen;

	public WeaponSelectionWorld(SpriteBatch batch, Game game, Screen screen) {
		this.game = game;
		this.batch = batch;
		// Any screen that is not a WeaponSelectScreen must be a GameScreen, or the cast throws
		// ClassCastException; only one of the two screen fields is set.
		if (screen instanceof WeaponSelectScreen) {
			this.weaponSelectionscreen = (WeaponSelectScreen) screen;
		} else {
			this.gameScreen = (GameScreen) screen;
		}

		cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		// Centering the camera on half the frustum puts the world origin at the bottom-left of a
		// 480 by 800 view.
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		touchPoint = new Vector3();

		{
			// Rows are 203 units high and 220 apart, so a touch in the 17-unit gap between two
			// rows selects nothing.
			chooseWeapon1 = new Rectangle(37, 482, 369, 203);
			chooseWeapon2 = new Rectangle(37, 262, 369, 203);
			chooseWeapon3 = new Rectangle(37, 42, 369, 203);
			chooseWeapon4 = new Rectangle(37, -178, 369, 203);

			carBoxY = 482;
		}
	}

	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			// unproject maps the touch from screen pixels, where y grows downward, into camera
			// world space so it can be compared with the rectangles.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Example: a touch at world (200, 300) misses row one (482 to 685) and hits row two;
			// if weaponUnlock[0] is true, carBoxY becomes 262 and assetType 1, otherwise no branch
			// matches and the previous choice stays.
			if (OverlapTester.pointInRectangle(chooseWeapon1, touchPoint.x,
					touchPoint.y)) {
				carBoxY = 482;
				SpecialWeapon.assetType = 0;
			} else if (OverlapTester.pointInRectangle(chooseWeapon2,
					touchPoint.x, touchPoint.y)
					&& Settings.weaponUnlock[0]) {
				carBoxY = 262;
				SpecialWeapon.assetType = 1;
			} else if (OverlapTester.pointInRectangle(chooseWeapon3,
					touchPoint.x, touchPoint.y)
					&& Settings.weaponUnlock[1]){
				carBoxY = 42;
				SpecialWeapon.assetType = 2;
			} else if (OverlapTester.pointInRectangle(chooseWeapon4,
					touchPoint.x, touchPoint.y)
					&& Settings.weaponUnlock[2]){
				carBoxY = -178;
				SpecialWeapon.assetType = 3;
			}
		}
	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();

		// Drawn first so the selected row's weapon art and stats are painted over the highlight.
		batch.draw(Assets.unlocksBox, 55, carBoxY, 369, 203);
		// //////////////////////////laserGun//////////////////////////////
		{
			batch.draw(Assets.weaponCircle, 74, 495, 166, 165);

			batch.draw(Assets.laserUnlock, 106, 540, 80, 87);
			batch.draw(Assets.striaghtChain, 52, 465, 380, 16);

			Assets.font5.draw(batch, "Laser", 270, 655);
			drawStats(310, 310, 240, 580, 1, "Range");
			drawStats(310, 310, 240, 550, 2, "Flight");
			drawStats(310, 310, 240, 520, 2, "Refire");

		}
		// /////////////////////////////////deadbow//////////////////////
		{
			batch.draw(Assets.weaponCircle, 74, 275, 166, 165);
			batch.draw(Assets.deadbow, 120, 320, 69, 76);
			batch.draw(Assets.striaghtChain, 52, 245, 380, 16);
			Assets.font5.draw(batch, "Deadbow", 270, 435);

			// A locked weapon still shows its name and stats; the chain image covers only its
			// circle.
			if (!Settings.weaponUnlock[0]) {
				batch.draw(Assets.unlockChainForWeapons, 70, 282, 169, 121);
			}
			drawStats(310, 310, 240, 365, 3, "Range");
			drawStats(310, 310, 240, 335, 2, "Flight");
			drawStats(310, 310, 240, 305, 3, "Refire");

		}
		// /////////////////longbow/////////////////////////////
		{
			batch.draw(Assets.weaponCircle, 74, 55, 166, 165);

			batch.draw(Assets.longBow, 113, 95, 72, 81);

			batch.draw(Assets.striaghtChain, 52, 25, 380, 16);

			Assets.font5.draw(batch, "LongBow", 270, 220);

			if (!Settings.weaponUnlock[1]) {
				batch.draw(Assets.unlockChainForWeapons, 70, 62, 169, 121);
			}
			drawStats(310, 310, 240, 150, 4, "Range");
			drawStats(310, 310, 240, 120, 3, "Flight");
			drawStats(310, 310, 240, 90, 3, "Refire");

		}
		// //////////////////////////fireBgall////////////////////////////

		{

			batch.draw(Assets.weaponCircle, 74, -165, 166, 165);

			batch.draw(Assets.fireball, 98, -138, 112, 119);

			batch.draw(Assets.striaghtChain, 52, -194, 380, 16);

			Assets.font5.draw(batch, "Fireball", 270, -5);

			if (!Settings.weaponUnlock[2]) {
				batch.draw(Assets.unlockChainForWeapons, 70, -158, 169, 121);
			}
			drawStats(310, 310, 240, -95, 4, "Range");
			drawStats(310, 310, 240, -125, 5, "Flight");
			drawStats(310, 310, 240, -155, 5, "Refire");

		}

		batch.end();
	}

	/**
	 * Draws a yellow line, then level stat icons stepping 16.5 units right, e.g. level 3 from
	 * signX 310 puts icons at 310, 326.5 and 343; the label sits one font2 line height above y.
	 */
	public void drawStats(float lineX, float signX, float textX, float y, int level, String text) {
		batch.draw(Assets.yellowLine, lineX, y);
		for (int i = 0; i < level; i++) {
			batch.draw(Assets.statsSign, signX, y);
			signX += 16.5;
		}
		Assets.font2.draw(batch, text + "", textX,
				y + Assets.font2.getLineHeight());
	}
}
