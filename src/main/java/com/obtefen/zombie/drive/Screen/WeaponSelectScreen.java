/*
 * Runs the weapon choice screen: a WeaponSelectionWorld drawn inside a fixed 480x800 GUI frame,
 * scrolled either by vertical drags or by touching a narrow scroll strip. A single GestureDetector
 * receives all input. Its CameraController tracks the shared touchDown flag and pans world.cam.
 * Its keyDown override sends ESCAPE and BACK to backKeyPressed, which returns to
 * UnlocksSelectScreen and saves Settings. Each update calls world.update, then processKey, which
 * can move the camera straight to the touched strip height, then tests a fresh touch against next,
 * which fades to UnlocksSelectScreen through a TransitionScreen.
 */
package com.obtefen.zombie.drive.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.ZombieDrive;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.logic.WeaponSelectionWorld;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class WeaponSelectScreen extends Screen {

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;
	WeaponSelectionWorld world;
	Rectangle next;
	CameraController controller;
	GestureDetector gestureDetector;
	
	float moveWorld;
	public boolean scrollButton;
	float y0;
	float scrollY;
	public boolean touchDown;
	public WeaponSelectScreen(Game game) {
		super(game);
		this.game = game;
		// GUI camera covering 0..480 by 0..800 units, used for unprojecting touches and drawing
		// the overlay.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = game.batch;
		touchPoint = new Vector3();
		world = new WeaponSelectionWorld(batcher, game,this);
		next = new Rectangle(350, 0, 130, 56);
		this.controller = new CameraController();
		gestureDetector = new GestureDetector(controller) {
			
			
			// ESCAPE and BACK go to whichever screen the game currently shows; the key event is
			// never reported as handled.
			public boolean keyDown(int keycode) {
				if (keycode == com.badlogic.gdx.Input.Keys.ESCAPE
						|| keycode == com.badlogic.gdx.Input.Keys.BACK) {
					game.getScreen().backKeyPressed();
				}
				return false;
			}

		};
		// From here on this detector is the only input processor; catching the back key keeps
		// Android from acting on it itself.
		Gdx.input.setInputProcessor(gestureDetector);
		Gdx.input.setCatchBackKey(true);
		
		if (ZombieDrive.actionResolver!=null)
		ZombieDrive.actionResolver.currentScreen("Game Screen");
		
		moveWorld = 0;
		scrollY = 800 - 220;
		
		
		
	}

	@Override
	public void update(float deltaTime) {
		world.update(deltaTime);
		processKey();
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			Screen origin;
			Screen destination;
			ArrayList<ScreenTransitionImpl.TransitionEffect> transitionEffects;
			// Only a new touch is tested against next; the method returns right after the switch.
			if (OverlapTester.pointInRectangle(next, touchPoint.x, touchPoint.y)) {
				origin = game.getScreen();
				destination = new UnlocksSelectScreen(game);
				transitionEffects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				transitionEffects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1));
				transitionEffects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1));
				Screen transitionScreen = new TransitionScreen(game, origin,
						destination, transitionEffects);
				game.setScreen(transitionScreen);
				batcher.dispose();
				return;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		// The base panel is drawn first, then the world, then the overlay and title, so the
		// overlay frames the world.
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.base, 52, 103, 378, 617);
		batcher.end();

		world.render();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		
		
		batcher.draw(Assets.unlocksBg,0,0,480,800);
		
		// Title placed at x 130 and raised one line height above y 704.
		Assets.font4.draw(batcher, "Choose Weapon", 130, 704 + Assets.font4.getLineHeight());
		
		
		batcher.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
	public void processKey() {
		// Scales pointer 0's screen x to 480 GUI units; e.g. on a 960-pixel-wide display, getX 850
		// gives 425, inside the 411..441 strip.
		float x0 = ((float) Gdx.input.getX(0) / Gdx.graphics.getWidth()) * 480;
		float y0 = 800 - ((float) Gdx.input.getY(0) / Gdx.graphics.getHeight()) * 800;
		// touching the scroll bar strip moves the world camera to the touched height
		scrollButton = (Gdx.input.isTouched(0) && (y0 < 622) && (y0 > 142) && (x0 < 441) & (x0 > 411));
		// The held strip or DPAD_LEFT is passed to the detector as a touch-down, and the jump is
		// applied only when that call returns true, as this controller's touchDown does. Example:
		// y0 500 gives scrollY 459, moveWorld 611 - 459 + 48 = 200 and camera y 480 - 200 = 280.
		// Across the strip's y range of 142..622, the camera lands between -78 and 402.
		if ((scrollButton || Gdx.input.isKeyPressed(Keys.DPAD_LEFT))) {
			if( gestureDetector.touchDown(Gdx.input.getX(), Gdx.input.getY(), 0, 0)){
				scrollY = y0 - 41;
				moveWorld = (611 - scrollY +48 );
				world.cam.position.y = 480 - moveWorld;
			}
		}
	}
	@Override
	public void backKeyPressed() {
		// Switches straight to UnlocksSelectScreen with no transition, then persists Settings.
		game.setScreen(new UnlocksSelectScreen(game));
		Settings.save();
	}
	/**
	 * Gesture callbacks that set touchDown on touchDown and longPress and clear it on tap.
	 */
	class CameraController extends GestureDetector.GestureAdapter {

		@Override
		public boolean longPress(float x, float y) {
			touchDown = true;
			return false;
		}

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			touchDown = true;
			// Returns true, unlike the other callbacks; processKey depends on this value to apply
			// the scroll-strip jump.
			return true;
		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			touchDown = false;
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			// Drags of 10 units or less in y are ignored. Larger ones move the camera by 1.5 times
			// deltaY only if the new y stays strictly between 95 and 400; otherwise the step is
			// dropped. E.g. y 380 with deltaY 20 would reach 410, so the camera stays at 380.
			if (Math.abs(deltaY) > 10) {
				if ( (world.cam.position.y + deltaY * 1.5f > 95) && (world.cam.position.y + deltaY * 1.5f < 400)) {
					world.cam.position.y = world.cam.position.y +deltaY * 1.5f; 
				}
			}
			return false;
		}

		@Override
		public boolean zoom(float originalDistance, float currentDistance) {
			return false;
		}

	}

}
