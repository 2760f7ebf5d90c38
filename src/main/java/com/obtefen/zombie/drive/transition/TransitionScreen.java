/*
 * Plays a list of transition effects between two screens, one after another, and then hands the
 * game over to the next screen. present does all the work, while update and the lifecycle hooks do
 * nothing.
 */
package com.obtefen.zombie.drive.transition;

import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.Screen.Screen;

import java.util.ArrayList;

public class TransitionScreen extends Screen{

	Screen current;
	Screen next;
	ArrayList<ScreenTransitionImpl.TransitionEffect> transitionEffects;
	int currentTransitionEffect;
	Game game;
	public TransitionScreen(Game game, Screen current, Screen next, ArrayList<ScreenTransitionImpl.TransitionEffect> transitionEffects) {
		super(game);
		this.current = current;
		this.next = next;
		this.transitionEffects = transitionEffects;
		this.currentTransitionEffect = 0;
		this.game = game;
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void present(float deltaTime) {
		// Each frame updates and renders the current effect with both screens; once it reports
		// finished, the index advances, and the frame after the last effect calls setScreen(next).
		// An empty list switches on the first present.
		if (currentTransitionEffect >= transitionEffects.size()) {
			game.setScreen(next);		
		} else {
			transitionEffects.get(currentTransitionEffect).update(deltaTime);
			transitionEffects.get(currentTransitionEffect).render(current, next);
			if (transitionEffects.get(currentTransitionEffect).isFinished()) {
				currentTransitionEffect++;
			}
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
