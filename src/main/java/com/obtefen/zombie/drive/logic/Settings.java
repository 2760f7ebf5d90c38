/*
 * Saves and restores the unlock flags, the tutorial state and a five-entry high-score table as
 * plain text files in libGDX external storage, one value per line. load and save handle the four
 * boolean arrays first and the score file last. Both swallow failures, so a missing or damaged
 * file leaves the in-memory values as they were. addScore keeps highscores sorted in descending
 * order, and setPlayerName shortens long names.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.Gdx;
import com.obtefen.zombie.drive.ZombieDrive;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {

	public static final int[] highscores = new int[5];
	public static boolean[] carUnlock = new boolean[4];
	public static boolean[] trackUnlock = new boolean[4];
	public static boolean[] weaponUnlock = new boolean[3];
	public static boolean[] tuteEnabled = new boolean[1];

	public static boolean soundEnabled = true;
	public final static String file = ".ZombieDriveScoreFile3";
	public final static String weaponsUnlock = ".inoXappsWeaponFileNew3";
	public final static String tracksUnlock = ".inoXappsTrackFileNew3";
	public final static String carsUnlock = ".inoXappsCarsFileNew3";
	public final static String tuteFile = ".ZombieDriveTuteFile3";

	public static String playerName = "Player";
	public static String[] userNames;
	public static String[] userScores;
	public static String[] userIds;

	public static void load() {
		// Asks the action resolver to refresh the player's online score, but only when a resolver
		// has been set.
		if(ZombieDrive.actionResolver != null)
			ZombieDrive.actionResolver.facebookRefreshUserScore();
		BufferedReader input = null;
		try {
			loadBooleanValues(tuteFile, tuteEnabled);
			loadBooleanValues(weaponsUnlock, weaponUnlock);
			loadBooleanValues(tracksUnlock, trackUnlock);
			loadBooleanValues(carsUnlock, carUnlock);
			input = new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
			for (int i = 0; i < 5; i++) {
				// If the file ends early, readLine returns null and parseInt throws. Scores read
				// before that point stay, and later slots keep their old values.
				highscores[i] = Integer.parseInt(input.readLine());
			}
		} catch (Throwable e) {
			System.out.println("error throw not load " + e);
		} finally {
			if (input != null)
				try {
					input.close();
				} catch (IOException e) {
				}
		}
	}

	public static void loadBooleanValues(String name, boolean[] array) {
		BufferedReader input = null;
		try {
			input = new BufferedReader(new InputStreamReader(Gdx.files.external(name).read()));
			for (int i = 0; i < array.length; i++) {
				// Boolean.parseBoolean returns false for null, so if the file ends early the
				// remaining entries become false. If the file cannot be opened, the array is not
				// changed.
				array[i] = Boolean.parseBoolean(input.readLine());
			}
		} catch (Throwable e) {

		} finally {

			if (input != null) {
				try {
					input.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public static void save() {
		BufferedWriter out = null;
		try {
			saveBooleanValues(tuteFile, tuteEnabled);
			saveBooleanValues(weaponsUnlock, weaponUnlock);
			saveBooleanValues(tracksUnlock, trackUnlock);
			saveBooleanValues(carsUnlock, carUnlock);
			// write(false) overwrites the file. The five scores are followed by one extra empty
			// line, which load never reads.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
			for (int i = 0; i < 5; i++) {
				out.write(Integer.toString(highscores[i]));
				out.newLine();
			}
			out.newLine();
		} catch (Throwable e) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public static void saveBooleanValues(String name, boolean[] array) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(name).write(false)));
			for (int i = 0; i < array.length; i++) {
				out.write(Boolean.toString(array[i]));
				out.newLine();
			}
		} catch (Throwable e) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * Inserts score at the first slot holding a strictly smaller value, shifting lower entries
	 * down and dropping the last. Example: with 100, 80, 60, 40, 20 and a score of 70, slot 2 is
	 * found, 60 and 40 move down, and the table becomes 100, 80, 70, 60, 40. A score not above the
	 * fifth entry is discarded, and a tie goes after the existing equal score.
	 */
	public static void addScore(int score) {
		for (int i = 0; i < 5; i++) {
			if (highscores[i] < score) {
				for (int j = 4; j > i; j--)
					highscores[j] = highscores[j - 1];
				highscores[i] = score;
				break;
			}
		}
	}

	public static void setPlayerName(String name) {
		// A name over 10 characters keeps its first 11 characters plus "..", so a 12-character
		// name becomes 13 characters. A null name throws.
		if (name.length() > 10) {
			String iName = name.substring(0, 11);
			playerName = iName + "..";
		} else
			playerName = name;

	}
}
