package com.obtefen.zombie.drive;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obtefen.zombie.drive.Screen.Screen;
import com.obtefen.zombie.drive.constants.LevelText;
import com.obtefen.zombie.drive.constants.MissionText;
import com.obtefen.zombie.drive.constants.MissionTextSerializer;
import com.obtefen.zombie.drive.constants.UnlockText;
import com.obtefen.zombie.drive.logic.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs the current screen, owns the batch that every screen shares, and holds the mission and
 * unlock data together with the saved list of missions still to complete.
 */
public abstract class Game implements ApplicationListener, InputProcessor {
	/** Total play time of this session in milliseconds, added to at each game over. */
	public static long sessionPlayTIme;

	public Screen screen;
	public SpriteBatch batch;
	public File file;

	public MissionText missionText = new MissionText();
	public LevelText levelText = new LevelText();
	public MissionTextSerializer missionToComplete = new MissionTextSerializer();
	/** Ids of the missions cleared in the current run; MissionTracker adds to this same list. */
	public ArrayList<Integer> missionComplete = new ArrayList<Integer>();
	public ArrayList<String> missionNames = new ArrayList<String>();
	/** Mission id (1 to 97) to its text. */
	public HashMap<Integer, String> missionCompletedMap = new HashMap<Integer, String>();
	/** Level (1 to 11) to the car, track or weapon slot it unlocks. */
	public HashMap<Integer, Integer> whatUnlockMap = new HashMap<Integer, Integer>();
	/** Level (1 to 11) to the name of what it unlocks. */
	public HashMap<Integer, String> unLocksTextMap = new HashMap<Integer, String>();

	public Game() {
		for (int id = 1; id <= missionText.mission.length; id++)
			missionCompletedMap.put(id, missionText.mission[id - 1]);
		String[] unlockText = new UnlockText().unlockText;
		for (int level = 1; level <= unlockText.length; level++) {
			whatUnlockMap.put(level, (level - 1) / 3);
			unLocksTextMap.put(level, unlockText[level - 1]);
		}
	}

	public abstract Screen getStartScreen();

	@Override
	public void create() {
		batch = new SharedBatch();
		file = ZombieDrive.actionResolver != null ? ZombieDrive.actionResolver.createFile(file)
				: Gdx.files.external(".inoXappsNewGameFile").file();
		loadModel(file);
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		screen = getStartScreen();
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		((SharedBatch) batch).release();
	}

	public Screen getScreen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
	}

	/** Saves the missions still to complete, so the next start continues from them. */
	public void saveModel(File file, ArrayList<Integer> missions) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(missions);
			out.close();
		} catch (Exception e) {
			System.out.println("mission list not saved " + e);
		}
	}

	/** Replaces the missions to complete with the saved list, when there is one. */
	@SuppressWarnings("unchecked")
	public void loadModel(File file) {
		if (!file.exists())
			return;
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			missionToComplete.missionShowText = (ArrayList<Integer>) in.readObject();
			in.close();
		} catch (Exception e) {
			System.out.println("mission list not loaded " + e);
		}
	}

	/** Enters a game-over score in the saved highscores and posts it to Facebook. */
	public void saveScore1(int score) {
		Settings.addScore(score);
		Settings.save();
		if (ZombieDrive.actionResolver != null)
			ZombieDrive.actionResolver.facebookPostScore(score);
	}

	/**
	 * Screens dispose the shared batch when they hand over to the next one, which keeps using it,
	 * so it is freed only when the game ends.
	 */
	static class SharedBatch extends SpriteBatch {
		@Override
		public void dispose() {
		}

		void release() {
			super.dispose();
		}
	}
}
