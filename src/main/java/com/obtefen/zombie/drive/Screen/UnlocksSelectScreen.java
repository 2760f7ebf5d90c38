/*
 * Shows the unlocks menu, one full-screen image with buttons leading to the car, weapon and track
 * choosers and, through next, to MissionSelectScreen. The screen installs no input processor;
 * update polls for a fresh touch, unprojects it into 480x800 GUI units and tests the rectangles in
 * order, and the first one hit wins. Each navigating button builds a TransitionScreen that fades
 * out of the current screen and into the new one, then returns at once. The three chooser buttons
 * also set tap and distanceRollOverButton, which present uses to draw a highlight over the pressed
 * button.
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
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class UnlocksSelectScreen extends Screen {

	
	OrthographicCamera guiCam; 
	SpriteBatch batcher; 
	Vector3 touchPoint;  
	/**
	 * Button areas in GUI units. The three choosers share x 144..358, are 52 high and sit at y
	 * 417, 300 and 188; exitAd covers the top right 80x100 corner.
	 */
	Rectangle next, exitAd, chooseTracks, chooseCar, chooseWeapons;
	/**
	 * Y of the rollover highlight, two units below the bottom edge of the pressed chooser; it is
	 * read only once tap is true.
	 */
	int distanceRollOverButton ;
	boolean tap = false;
	
	public UnlocksSelectScreen(Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = game.batch;
		touchPoint = new Vector3();
		next = new Rectangle(350, 0, 130, 56);
		exitAd = new Rectangle(400, 700, 80, 100);
		chooseCar = new Rectangle(144, 417, 214, 52);
		chooseWeapons = new Rectangle(144, 300, 214, 52);
		chooseTracks = new Rectangle(144 ,188 , 214, 52);
		// Reports this screen's name to the platform action resolver when one is installed.
		if (ZombieDrive.actionResolver!=null)
			ZombieDrive.actionResolver.currentScreen("unlock select");
		
	}

	@Override
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			
			Screen origin,  destination;
			ArrayList<ScreenTransitionImpl.TransitionEffect> transitionEffects ;
			
			// The exit area only reports "Game Screen" to the action resolver and does not change
			// screens.
			if (OverlapTester.pointInRectangle(this.exitAd, touchPoint.x,
					touchPoint.y)) {
				if (ZombieDrive.actionResolver != null)
					ZombieDrive.actionResolver.currentScreen("Game Screen");
			} else if (OverlapTester.pointInRectangle(chooseCar, touchPoint.x,
					touchPoint.y)) {
				// Origin is the screen the game shows now; the transition runs the fade-out and
				// then the fade-in, each built with the argument 1.
				origin = game.getScreen();
				destination = new CarSelectScreen(game);
				transitionEffects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				transitionEffects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1));
				transitionEffects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1));
				Screen transitionScreen = new TransitionScreen(game,
						origin, destination, transitionEffects);
				game.setScreen(transitionScreen);
				// Set after the switch, so the highlight goes to y 415, two units under the car
				// button's bottom edge of 417.
				tap = true;
				distanceRollOverButton = 415;
				batcher.dispose();

				return;
				

			} else if (OverlapTester.pointInRectangle(chooseWeapons,
					touchPoint.x, touchPoint.y)) {
				origin = game.getScreen();
				destination = new WeaponSelectScreen(game);
				transitionEffects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				transitionEffects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1));
				transitionEffects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1));
				Screen transitionScreen = new TransitionScreen(game,
						origin, destination, transitionEffects);
				game.setScreen(transitionScreen);
				tap = true;
				// Weapons button bottom is 300, so the highlight sits at 298.
				distanceRollOverButton = 298;
				batcher.dispose();

				return;
			} else if (OverlapTester.pointInRectangle(chooseTracks,
					touchPoint.x, touchPoint.y)) {
				origin = game.getScreen();
				destination = new TrackSelectScreen(game);
				transitionEffects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				transitionEffects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1));
				transitionEffects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1));
				Screen transitionScreen = new TransitionScreen(game,
						origin, destination, transitionEffects);
				game.setScreen(transitionScreen);
				tap = true;
				// Tracks button bottom is 188, so the highlight sits at 186.
				distanceRollOverButton = 186;
				batcher.dispose();

				return;
			}
			else if (OverlapTester.pointInRectangle(next, touchPoint.x,
					touchPoint.y)) {
				origin = game.getScreen();
				destination = new MissionSelectScreen(game);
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

		// Everything is drawn in the fixed 480x800 GUI space, so the background image is stretched
		// to fill the whole view.
		batcher.setProjectionMatrix(guiCam.combined);
		
		batcher.enableBlending();
		batcher.begin();

		batcher.draw(Assets.unlockChooseScreen, 0, 0, 480, 800);
		
		// Until a chooser is tapped only the background is drawn; after that the highlight is
		// drawn at its own size at x 142, two units left of the buttons.
		if (tap){
			batcher.draw(Assets.rollOverButton, 142, distanceRollOverButton);
		}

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
	@Override
	public void backKeyPressed() {
		// back key is ignored on this screen
	}
	

}
