/*
 * Runs the track choice screen, where a TrackSelectionWorld is drawn inside a fixed 480x800 GUI
 * frame and vertical drags scroll the world's camera. The constructor installs one GestureDetector
 * for all input. Its CameraController sets and clears the shared touchDown flag and moves
 * world.cam on pan. Its keyDown override sends ESCAPE and BACK to backKeyPressed, which returns to
 * UnlocksSelectScreen and saves Settings. Each update runs world.update, then processKey, then
 * checks a fresh touch against the next button, which fades over to UnlocksSelectScreen through a
 * TransitionScreen.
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
import com.obtefen.zombie.drive.logic.TrackSelectionWorld;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class TrackSelectScreen extends Screen {

	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;
	TrackSelectionWorld world;
	Rectangle next;
	CameraController controller;
	GestureDetector gestureDetector;
	
	float moveWorld;
	public boolean scrollButton;
	boolean scrollBottomButton;
	float y0;
	float scrollY;
	public boolean touchDown;
	public TrackSelectScreen(Game game) {
		super(game);
		this.game = game;
		// The GUI camera spans 480x800 units centred on (240,400), so unprojected touches land in
		// a 0..480 by 0..800 space with the origin at the bottom left.
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = game.batch;
		touchPoint = new Vector3();
		world = new TrackSelectionWorld(batcher, game,this);
		// Next button area in GUI units: x 350..480, y 0..56, the bottom right corner.
		next = new Rectangle(350, 0, 130, 56);
		this.controller = new CameraController();
		gestureDetector = new GestureDetector(controller) {
			
			
			// Key events reach this detector too; ESCAPE and BACK are sent to whichever screen the
			// game shows at that moment, and the event is never reported as handled.
			public boolean keyDown(int keycode) {
				if (keycode == com.badlogic.gdx.Input.Keys.ESCAPE
						|| keycode == com.badlogic.gdx.Input.Keys.BACK) {
					game.getScreen().backKeyPressed();
				}
				return false;
			}

		};
		// Replaces any earlier input processor, so only this detector receives input events from
		// here on; catching the back key stops Android from acting on it itself.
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
		
		// Only a new touch, not a held one, is tested against next; after switching screens the
		// method returns so nothing else runs this frame.
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			Screen origin;
			Screen destination;
			ArrayList<ScreenTransitionImpl.TransitionEffect> transitionEffects;
			if (OverlapTester.pointInRectangle(next, touchPoint.x, touchPoint.y)) {
				origin = game.getScreen();
				destination = new UnlocksSelectScreen(game);
				transitionEffects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				transitionEffects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1));
				transitionEffects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1));
				Screen transitionScreen = new TransitionScreen(game,
						origin, destination, transitionEffects);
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
		// Draw order is base panel, then the world, then the full-screen overlay and title on top,
		// so the overlay frames the scrolling world.
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.base, 52, 103, 378, 617);
		batcher.end();

		world.render();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();
		
		batcher.draw(Assets.unlocksBg,0,0,480,800);
		Assets.font4.draw(batcher, "Choose Track", 150, 703 + Assets.font4.getLineHeight());
		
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
		// Maps pointer 0's screen y onto the 800-unit GUI height with y pointing up; e.g. on a
		// 1600-pixel-high display, getY 400 gives 800 - 0.25*800 = 600, inside the 142..622 band.
		float y0 = 800 - ((float) Gdx.input.getY(0) / Gdx.graphics.getHeight()) * 800;
		scrollButton = (Gdx.input.isTouched(0) && (y0 < 622) && (y0 > 142));
		// While a touch is held inside the band, or DPAD_LEFT is down, the current pointer
		// position is passed to the detector as a touch-down on every frame; the result is ignored
		// here.
		if ((scrollButton || Gdx.input.isKeyPressed(Keys.DPAD_LEFT))) {
			gestureDetector.touchDown(Gdx.input.getX(), Gdx.input.getY(), 0, 0);
		}
	}
	@Override
	public void backKeyPressed() {
		// Switches straight to UnlocksSelectScreen with no transition, then persists Settings.
		game.setScreen(new UnlocksSelectScreen(game));
		Settings.save();
	}
	/**
	 * Gesture callbacks share the screen's touchDown flag, which touchDown and longPress set and
	 * tap clears; every callback returns false.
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
			return false;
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
			// Drags of 10 units or less in y are ignored. Larger ones move the world camera by 1.5
			// times deltaY only if the new y stays strictly between -445 and 420. A step outside
			// that range is dropped, not clamped: y 400 with deltaY 20 would reach 430, so the
			// camera stays at 400.
			if (Math.abs(deltaY) > 10) {
				if ( (world.cam.position.y + deltaY * 1.5f > -445) && (world.cam.position.y + deltaY * 1.5f < 420)) {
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
