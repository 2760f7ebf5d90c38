/*
 * Runs the car choice screen in a 480 by 800 world. update maps a tap to one of five stacked car
 * panels; when that car is unlocked, it stores the car number in HeroCar.assetType and moves the
 * highlight. render draws the highlight first, then each panel's picture, divider, name and two
 * stat bars. The two methods share carBoxY, so the highlight follows the last accepted tap.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.Objects.HeroCar;
import com.obtefen.zombie.drive.Screen.CarSelectScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

public class CarSelectionWorld {
	static final float FRUSTUM_WIDTH = 480;
	static final float FRUSTUM_HEIGHT = 800;
	SpriteBatch batch;
	Game game;
	public OrthographicCamera cam;
	Vector3 touchPoint;
	CarSelectScreen carSelectionscreen;
	TextureRegion car1;
	TextureRegion car2;
	TextureRegion car3;
	TextureRegion car4;
	TextureRegion car5;
	Rectangle chooseCar1;
	Rectangle chooseCar2;
	Rectangle chooseCar3;
	Rectangle chooseCar4;
	Rectangle chooseCar5;
	/**
	 * Bottom y of the highlight box, always equal to the bottom of the chosen panel's rectangle.
	 * It starts on the first car.
	 */
	int carBoxY;

	public CarSelectionWorld(SpriteBatch batch, Game game,
			CarSelectScreen carSelectionscreen) {
		this.game = game;
		this.batch = batch;
		this.carSelectionscreen = carSelectionscreen;
		cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		touchPoint = new Vector3();
		// The first car has no lock check and uses picture slot 4, while cars 2 to 5 use slots 0
		// to 3. Pictures are picked once here, so an unlock made later shows only on a new
		// instance.
		car1 = Assets.unlockCars[4];
		car2 = Settings.carUnlock[0] ? Assets.unlockCars[0]
				: Assets.lockCars[0];
		car3 = Settings.carUnlock[1] ? Assets.unlockCars[1]
				: Assets.lockCars[1];
		car4 = Settings.carUnlock[2] ? Assets.unlockCars[2]
				: Assets.lockCars[2];
		car5 = Settings.carUnlock[3] ? Assets.unlockCars[3]
				: Assets.lockCars[3];
		// Panels are 203 high and step down by 219, which leaves a 16 gap: 482, 263, 44, -175,
		// -394. The last two lie below the 0 to 800 view set above, so they can only be tapped
		// once the public cam is moved.
		chooseCar1 = new Rectangle(37, 482, 369, 203);
		chooseCar2 = new Rectangle(37, 263, 369, 203);
		chooseCar3 = new Rectangle(37, 44, 369, 203);
		chooseCar4 = new Rectangle(37, -175, 369, 203);
		chooseCar5 = new Rectangle(37, -394, 369, 203);
		carBoxY = 482;
	}

	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			// unproject maps the screen pixel into world units through the current camera, so hit
			// tests follow any camera move.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// Each car after the first needs Settings.carUnlock[n - 2], where n is its panel
			// number. A tap on a locked car matches no branch and changes nothing, and because the
			// panels do not overlap, at most one branch can apply.
			if (OverlapTester.pointInRectangle(chooseCar1, touchPoint.x,
					touchPoint.y)) {
				carBoxY = 482;
				HeroCar.assetType = 0;
			} else if (OverlapTester.pointInRectangle(chooseCar2, touchPoint.x,
					touchPoint.y) && Settings.carUnlock[0]) {
				HeroCar.assetType = 1;
				carBoxY = 263;
			} else if (OverlapTester.pointInRectangle(chooseCar3, touchPoint.x,
					touchPoint.y) && Settings.carUnlock[1]) {
				HeroCar.assetType = 2;
				carBoxY = 44;
			} else if (OverlapTester.pointInRectangle(chooseCar4, touchPoint.x,
					touchPoint.y) && Settings.carUnlock[2]) {
				HeroCar.assetType = 3;
				carBoxY = -175;
			}

			else if (OverlapTester.pointInRectangle(chooseCar5, touchPoint.x,
					touchPoint.y) && Settings.carUnlock[3]) {
				HeroCar.assetType = 4;
				carBoxY = -394;
			}
		}

	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// Drawn first so the car picture and text land on top of it.
		batch.draw(Assets.unlocksBox, 55, carBoxY, 369, 203);
		// car1
		batch.draw(car1, 88, 557, 201, 113);
		batch.draw(Assets.striaghtChain, 52, 466, 380, 16);
		drawStats(310, 310, 240, 530, 1, "Torque");
		drawStats(310, 310, 240, 510, 1, "Weight");
		Assets.font2.draw(batch, "Mad Laser", 78,
				520 + Assets.font2.getLineHeight());

		// car2
		batch.draw(car2, 75, 340, 226, 111);
		batch.draw(Assets.striaghtChain, 52, 247, 380, 16);
		drawStats(310, 310, 240, 310, 1, "Torque");
		drawStats(310, 310, 240, 290, 3, "Weight");
		Assets.font2.draw(batch, "Chain Crusher", 78,
				300 + Assets.font2.getLineHeight());

		// car3
		batch.draw(car3, 65, 120, 247, 113);
		batch.draw(Assets.striaghtChain, 52, 28, 380, 16);
		drawStats(310, 310, 240, 90, 2, "Torque");
		drawStats(310, 310, 240, 70, 3, "Weight");
		Assets.font2.draw(batch, "Shock Wave", 78,
				80 + Assets.font2.getLineHeight());

		// car4
		batch.draw(car4, 67, -90, 242, 106);
		batch.draw(Assets.striaghtChain, 52, -191, 380, 16);
		drawStats(310, 310, 240, -120, 3, "Torque");
		drawStats(310, 310, 240, -140, 5, "Weight");
		Assets.font2.draw(batch, "Split Fire", 78, -130
				+ Assets.font2.getLineHeight());

		// car5
		batch.draw(car5, 49, -320, 322, 114);
		batch.draw(Assets.striaghtChain, 52, -410, 380, 16);
		drawStats(310, 310, 240, -350, 4, "Torque");
		drawStats(310, 310, 240, -370, 5, "Weight");
		Assets.font2.draw(batch, "Rocket Laucher", 78, -360
				+ Assets.font2.getLineHeight());

		batch.end();
	}

	/**
	 * Draws the bar at (x1, y1), then places `times` marks starting at x2 and stepping 16.5 right;
	 * times 3 gives x 310, 326.5 and 343. The label goes at x3, raised one line height from y1.
	 */
	public void drawStats(float x1, float x2, float x3, float y1, int times,
			String text) {
		batch.draw(Assets.yellowLine, x1, y1);
		for (int i = 0; i < times; i++) {
			batch.draw(Assets.statsSign, x2, y1);
			x2 += 16.5;
		}
		Assets.font2.draw(batch, "" + text, x3, y1 + Assets.font2.getLineHeight());

	}

}
