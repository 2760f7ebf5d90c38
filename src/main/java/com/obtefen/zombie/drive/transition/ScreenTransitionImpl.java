/*
 * Fade effects for screen transitions. Each effect starts its TimeTransition with the given
 * duration when it is built; update advances it and isFinished reports when it has ended. render
 * presents one of the two screens, then covers the whole window with black whose alpha follows the
 * transition's progress: out over the current screen, in over the next. Both fades share one
 * ShapeRenderer, made on first use.
 */
package com.obtefen.zombie.drive.transition;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.obtefen.zombie.drive.Screen.Screen;

/**
 * The effects that TransitionScreen plays between two screens, each timed by a TimeTransition.
 */
public class ScreenTransitionImpl {

	public static class TransitionEffect {
		protected final TimeTransition timeTransition = new TimeTransition();

		public TransitionEffect(float duration) {
			timeTransition.start(duration);
		}

		public void update(float deltaTime) {
			timeTransition.update(deltaTime);
		}

		/**
		 * Draws nothing; the fades override it.
		 */
		public void render(Screen current, Screen next) {
		}

		public boolean isFinished() {
			return timeTransition.isFinished();
		}
	}

	/** Presents current under black that grows from clear to opaque. */
	public static class FadeOutTransitionEffect extends TransitionEffect {
		public FadeOutTransitionEffect(float duration) {
			super(duration);
		}

		@Override
		public void render(Screen current, Screen next) {
			current.present(Gdx.graphics.getDeltaTime());
			renderBlack(timeTransition.get());
		}
	}

	/** Presents next under black that clears from opaque. */
	public static class FadeInTransitionEffect extends TransitionEffect {
		public FadeInTransitionEffect(float duration) {
			super(duration);
		}

		@Override
		public void render(Screen current, Screen next) {
			next.present(Gdx.graphics.getDeltaTime());
			// Alpha is the inverse of the progress, so at 0.25 the black is drawn at 0.75.
			renderBlack(1f - timeTransition.get());
		}
	}

	/**
	 * Made on the first renderBlack, so effects can be built and timed without a GL context.
	 */
	static ShapeRenderer shapeRenderer;

	static void renderBlack(float alpha) {
		if (shapeRenderer == null)
			shapeRenderer = new ShapeRenderer();
		Gdx.gl.glEnable(GL10.GL_BLEND);
		Gdx.gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(0, 0, 0, alpha);
		shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		shapeRenderer.end();
	}
}
