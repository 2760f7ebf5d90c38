/*
 * Launches the game in a 480 by 800 desktop window, with no action resolver and an empty files
 * path.
 */
package com.obtefen.zombie.drive;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.obtefen.zombie.drive.utils.ActionResolver;

public class ZombieDriveDesktop {
	public static void main (String[] args) {
		ActionResolver actionResolver = null;
		new LwjglApplication(new ZombieDrive(actionResolver,""), "Gold Racing", 480, 800, false);
	}
}
