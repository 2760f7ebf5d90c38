/*
 * Shows three missions picked at random from the game's list of missions to complete, each with a
 * progress line built from stored totals. The player can continue to the game or go back to the
 * menu. The constructor copies up to nine mission numbers and texts into fixed arrays. It then
 * picks one slot from the first three, one from slots 3 to 6 and one from the later slots. present
 * draws only the entries whose text is not a sentinel string, and tapping next starts GameScreen
 * through a fade transition.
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
import com.obtefen.zombie.drive.logic.PreferencesStorage;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class MissionSelectScreen extends Screen {

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;

	/**
	 * next is the bottom-right button that leads to the game, and mainMenu is the bottom-left
	 * button.
	 */
	Rectangle next;
	Rectangle mainMenu;
	String mission1;
	String mission2;
	String mission3;
	String accumulateText1;
	String accumulateText2;
	String accumulateText3;
	String[] missionNames;
	Integer[] missionNumber;

	Random rand;

	public MissionSelectScreen(Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		batcher = game.batch;

		touchPoint = new Vector3();
		rand = new Random();
		// Sends input events to the Game and stops the system from handling the back key, so the
		// Game receives the back key as input.
		Gdx.input.setInputProcessor(game);
		Gdx.input.setCatchBackKey(true);

		next = new Rectangle(350, 0, 130, 56);
		mainMenu = new Rectangle(0, 0, 180, 56);
		missionNames = new String[9];
		missionNumber = new Integer[9];
		// Slots past the list size keep the text "null" and number 0, which present() skips.
		Arrays.fill(missionNames, "null");
		Arrays.fill(missionNumber, 0);
		int numberOfItems;
		// Capped at 9 to fit the fixed-size arrays.
		if (game.missionToComplete.missionShowText.size() < 9) {
			numberOfItems = game.missionToComplete.missionShowText.size();
		} else {
			numberOfItems = 9;
		}
		for (int i = 0; i < numberOfItems; i++) {
			// missionShowText holds 1-based mission numbers, so 1 is subtracted to index the
			// mission text array. The number itself is kept for checkAccumulativeText.
			missionNames[i] = game.missionText.mission[game.missionToComplete.missionShowText.get(i) - 1];
			missionNumber[i] = game.missionToComplete.missionShowText.get(i);

		}
		// nextInt(3) picks slot 0, 1 or 2.
		int index = rand.nextInt(3);
		mission1 = missionNames[index];
		accumulateText1 = checkAccumulativeText(missionNumber[index]);

		index = getRandomNumberInBetween(2, 6);
		mission2 = missionNames[index];
		accumulateText2 = checkAccumulativeText(missionNumber[index]);

		index = getRandomNumberInBetween(5, 9);
		mission3 = missionNames[index];
		accumulateText3 = checkAccumulativeText(missionNumber[index]);

		if (ZombieDrive.actionResolver != null) {
			ZombieDrive.actionResolver.currentScreen("Game Screen");
		}

	}

	@Override
	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (OverlapTester.pointInRectangle(next, touchPoint.x, touchPoint.y)) {
				Screen current = game.getScreen();
				Screen next = new GameScreen(game);

				ArrayList<ScreenTransitionImpl.TransitionEffect> effects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				effects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1f));
				effects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1f));

				Screen transitionScreen = new TransitionScreen(game, current, next, effects);
				Assets.stopMusic(Assets.menuMusic);
				// Clearing the shared flag lets the main menu restart its music when it is shown
				// again.
				MainMenuScreen.play = false;
				game.setScreen(transitionScreen);
				batcher.dispose();
			} else if (OverlapTester.pointInRectangle(mainMenu, touchPoint.x, touchPoint.y)) {

				Screen current = game.getScreen();
				Screen next = new MainMenuScreen(game);

				ArrayList<ScreenTransitionImpl.TransitionEffect> effects = new ArrayList<ScreenTransitionImpl.TransitionEffect>();
				effects.add(new ScreenTransitionImpl.FadeOutTransitionEffect(1f));
				effects.add(new ScreenTransitionImpl.FadeInTransitionEffect(1f));

				Screen transitionScreen = new TransitionScreen(game, current, next, effects);

				game.setScreen(transitionScreen);
				batcher.dispose();
			}
		}

	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		// The background is drawn as an opaque image with blending off. The batch is then ended
		// and begun again with blending on for the text.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.missionChooseScreen, 0, 0);

		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		// Empty mission slots hold the text "null", while progress lines default to "Null", so the
		// checks below differ in capitalisation.
		if (!mission1.equals("null")) {
			Assets.font5.draw(batcher, " " + mission1, 54, 650);
		}
		if (!accumulateText1.equals("Null")) {
			Assets.newFont.draw(batcher, " " + accumulateText1, 54, 585);
		}
		if (!mission2.equals("null")) {
			Assets.font5.draw(batcher, " " + mission2, 54, 450);
		}
		if (!accumulateText2.equals("Null")) {
			Assets.newFont.draw(batcher, " " + accumulateText2, 54, 385);
		}
		if (!mission3.equals("null")) {
			Assets.font5.draw(batcher, " " + mission3, 54, 250);
		}
		if (!accumulateText3.equals("Null")) {
			Assets.newFont.draw(batcher, " " + accumulateText3, 54, 185);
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

	/**
	 * Math.random() is in [0,1) and min - max + 1 is negative when max exceeds min, so the sum
	 * falls from max toward min + 1 before the int cast truncates it. For example, min 2 and max 6
	 * gives 3, 4, 5 or 6.
	 */
	public int getRandomNumberInBetween(int min, int max) {

		return (int) (max + Math.random() * (min - max + 1));

	}

	/**
	 * Maps a mission number to a progress line from PreferencesStorage using exclusive bounds, so
	 * the range 3 < index < 11 covers 4 to 10. For example, 20 gives the cars-crushed total with "
	 * already burned", and 66 gives the distance total. Numbers outside every range, including the
	 * 0 in empty slots, return "Null".
	 */
	public String checkAccumulativeText(int index) {
		String accumulateText = "Null";

		if (index > 3 && index < 11) {
			accumulateText = (PreferencesStorage.gotHealth + " times used");

		} else if (index > 16 && index < 24) {
			accumulateText = (PreferencesStorage.totalCarsCrushed + " already burned");

		} else if (index > 25 && index < 33 || index > 63 && index < 68) {
			accumulateText = (PreferencesStorage.totalRun + " m travelled");
		} else if (index > 45 && index < 53 || index > 67 && index < 70) {
			accumulateText = (PreferencesStorage.zombieKilled + " already Killed");
		} else if (index > 69 && index < 77) {
			accumulateText = (PreferencesStorage.laserShot + " already used");
		} else if (index > 76 && index < 84) {
			accumulateText = (PreferencesStorage.deadBowShot + " already used");
		} else if (index > 83 && index < 91) {
			accumulateText = (PreferencesStorage.longBowShot + " Killed");
		} else if (index > 90 && index < 98) {
			accumulateText = (PreferencesStorage.fireballShot + " Fried");
		}
		return accumulateText;
	}

	@Override
	public void backKeyPressed() {

	}

}
