/*
 * Draws the main menu and turns taps into navigation. Each update converts the touch point to
 * 480x800 camera coordinates and tests it against fixed button rectangles. Each present draws the
 * background, the sound icon and a highlight over the last tapped button. Play, highscores and
 * help replace the screen with a TransitionScreen that fades out to the chosen screen. The static
 * play flag records whether the menu music has been started, and other screens clear it after
 * stopping the music so that the menu starts it again.
 */
package com.obtefen.zombie.drive.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.ZombieDrive;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class MainMenuScreen extends Screen {
	OrthographicCamera guiCam;
	
	Vector3 touchPoint;
	Rectangle playBounds;
	Rectangle highscoresBounds;
	Rectangle Help;
	Rectangle soundBounds;
	Rectangle rate;
	Rectangle exit;
	Rectangle exitAd;
	Rectangle giftBounds;
	
	SpriteBatch batcher;
	public static boolean play = false;
	/**
	 * Set by the four menu buttons. Until one of them is tapped, no highlight is drawn.
	 */
	boolean tap = false;
	/**
	 * This is the y position where presentNormal draws the rollover highlight. Each button sets it
	 * 2 units below its own rectangle, for example 536 for the play button at 538.
	 */
	int distanceRollOverButton;
	public final int NORMAL_STATE = 0;
	int state;
	public MainMenuScreen(Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		// Centering the camera at half the width and height puts (0,0) at the bottom-left corner,
		// so the rectangles below are in 480x800 virtual units.
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = game.batch;
		touchPoint = new Vector3();
		playBounds = new Rectangle(80, 538, 214, 52);
		highscoresBounds = new Rectangle(80, 458, 214, 52);
		Help = new Rectangle(80, 380, 214, 42);
		rate = new Rectangle(80, 302, 214, 52);
		soundBounds = new Rectangle(400, 700, 80, 100);
		exit = new Rectangle(420, 0, 60, 60);
		// This has the same area as soundBounds, so one tap in the top-right corner both toggles
		// sound and runs the exitAd check.
		exitAd = new Rectangle(400, 700, 80, 100);
		giftBounds = new Rectangle(10, 10, 69, 65);

		if (ZombieDrive.actionResolver != null) {
			ZombieDrive.actionResolver.currentScreen("Main Menu Screen");
		}
		state = NORMAL_STATE;
	}

	@Override
	public void update(float deltaTime) {
		switch (state) {
		case NORMAL_STATE:
			updateNormal(deltaTime);
			break;

		}
	}

	public void updateNormal(float deltaTime) {

		// This runs on every frame but starts the music only while play is false, so it restarts
		// the music after any screen clears the flag while sound is still on.
		if (!play && Settings.soundEnabled) {
			Assets.playMusic(Assets.menuMusic);
			play = true;
		}
		if (Gdx.input.justTouched()) {
			// Input coordinates have y pointing down. Unproject turns them into the camera's y-up
			// space that the rectangles use.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// The buttons are tested with else-if, so only the first rectangle hit acts. The sound
			// and exitAd checks run only when none of the five buttons matched.
			if (OverlapTester.pointInRectangle(playBounds, touchPoint.x, touchPoint.y)) {
				
				// current is this menu. It is handed to TransitionScreen together with the new
				// screen and a fade-out followed by a fade-in effect.
				Screen current = game.getScreen();
				Screen next = new UnlocksSelectScreen(game);
				
				ArrayList<ScreenTransitionImpl.TransitionEffect> effects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				effects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1f));
				effects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1f));

				Screen transitionScreen = new TransitionScreen(game, current, next, effects);
				
				game.setScreen(transitionScreen);
				tap = true;
				distanceRollOverButton = 536;
				batcher.dispose();
				
			}
			else if (OverlapTester.pointInRectangle(highscoresBounds, touchPoint.x, touchPoint.y)) {
				
				Screen current = game.getScreen();
				Screen next = new HighscoresScreen(game);
				
				ArrayList<ScreenTransitionImpl.TransitionEffect> effects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				effects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1f));
				effects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1f));

				Screen transitionScreen = new TransitionScreen(game, current, next, effects);
				
				game.setScreen(transitionScreen);
				tap = true;
				distanceRollOverButton = 456;
				batcher.dispose();
			}
			else if (OverlapTester.pointInRectangle(Help, touchPoint.x, touchPoint.y)) {

				Screen current = game.getScreen();
				Screen next = new HelpScreen1(game);
				
				ArrayList<ScreenTransitionImpl.TransitionEffect> effects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				effects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1f));
				effects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1f));

				Screen transitionScreen = new TransitionScreen(game, current, next, effects);
				
				game.setScreen(transitionScreen);
				tap = true;
				distanceRollOverButton = 378;
				batcher.dispose();

			} else if (OverlapTester.pointInRectangle(rate, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.menuMusic);
				// Clearing play means the next updateNormal starts the menu music again if sound
				// is enabled.
				play = false;
				tap = true;
				distanceRollOverButton = 300;
				if (ZombieDrive.actionResolver != null) {
					ZombieDrive.actionResolver.openUri();
				}
				batcher.dispose();

			} else if (OverlapTester.pointInRectangle(exit, touchPoint.x, touchPoint.y)) {
				Assets.stopMusic(Assets.menuMusic);
				play = false;
				play = false;
				if (ZombieDrive.actionResolver != null) {
					ZombieDrive.actionResolver.mfinish();
				}
				batcher.dispose();
			} else {
				if (OverlapTester.pointInRectangle(soundBounds, touchPoint.x, touchPoint.y)) {
					// Flips the global setting, then starts or stops the music to match, keeping
					// play in step with it.
					Settings.soundEnabled = !Settings.soundEnabled;
					if (Settings.soundEnabled) {
						Assets.playMusic(Assets.menuMusic);
						play = true;
					} else {
						Assets.stopMusic(Assets.menuMusic);
						play = false;
					}
				}
				if (OverlapTester.pointInRectangle(exitAd, touchPoint.x, touchPoint.y)) {

					if (ZombieDrive.actionResolver != null) {
						ZombieDrive.actionResolver.currentScreen("Game Screen");
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		// Clears to red, which the full-screen background then covers.
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		// The combined matrix makes draws use the same 480x800 units as the touch rectangles.
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		switch (state) {
		case NORMAL_STATE:
			presentNormal();
			break;
		}
		batcher.end();
	}

	public void presentNormal() {

		batcher.draw(Assets.mainMenuRegion, 0, 0, 480, 800);
		batcher.draw(Assets.volumeIcon, 440, 740);
		// The volumeFinish overlay is drawn on the volume icon only while sound is off.
		if (!Settings.soundEnabled) {
			batcher.draw(Assets.volumeFinish, 442, 747);
		}
		if (tap) {

			batcher.draw(Assets.rollOverButton, 78, distanceRollOverButton);
		}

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

	@Override
	public void backKeyPressed() {

	}

}
