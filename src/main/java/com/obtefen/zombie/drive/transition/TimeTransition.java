/*
 * Tracks a timed transition: start sets the duration and resets the clock, update adds frame time,
 * and get returns the elapsed fraction.
 */
package com.obtefen.zombie.drive.transition;

public class TimeTransition {
	private float transitionTime;
	private float currentTime;
	private boolean finished = true;

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Get how far along in the transition this is, 1.0 means it's finished.
	 */
	public float get() {
		return (transitionTime == 0.0f) ? 1.0f : currentTime / transitionTime;
	}

	public void start(float duration) {
		this.transitionTime = duration;
		this.currentTime = 0.0f;
		this.finished = false;
	}

	public void update(float deltaTime) {
		if (!finished) {
			currentTime += deltaTime;
			// Clamping makes get end at exactly 1.0, e.g. a 0.5 run with 0.2 steps reaches 0.6 and
			// is cut to 0.5.
			if (currentTime >= transitionTime) {
				currentTime = transitionTime;
				this.finished = true;
			}
		}
	}
}
