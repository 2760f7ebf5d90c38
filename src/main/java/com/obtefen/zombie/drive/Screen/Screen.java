package com.obtefen.zombie.drive.Screen;

import com.obtefen.zombie.drive.Game;

/**
 * Base for every screen. It holds the shared Game and declares the per-frame update and present
 * calls, plus the lifecycle and back-key hooks.
 */
public abstract class Screen {
	Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backKeyPressed();
}
