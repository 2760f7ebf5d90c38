package com.obtefen.zombie.drive.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** Frame animation that advances its stateTime by the frame delta time in the {@link #getKeyFrame(int)} method. */
public class Animation {
	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;
	
	public final TextureRegion[] keyFrames;
	final float frameDuration;

	public int frameNumber;
	public float stateTime;

	/** Constructs a new animation.
	 *
	 * @param frameDuration is the time between frames in seconds.
	 * @param keyFrames are the {@link TextureRegion}s representing the frames that make up the animation. */
	public Animation (float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** Advances the state time and returns the {@link TextureRegion} for it. The mode specifies whether the animation is
	 * looping or not.
	 *
	 * @param playMode {@link #ANIMATION_LOOPING} or {@link #ANIMATION_NONLOOPING}
	 * @return the TextureRegion representing the frame of animation for the current state time. */
	public TextureRegion getKeyFrame (int playMode) {

		// Every call adds the frame delta, so calling this more than once per frame speeds the
		// animation up.
		stateTime += Gdx.graphics.getDeltaTime();

		// For example, stateTime 0.35 with frameDuration 0.1 gives frame 3.
		frameNumber = (int)(stateTime / frameDuration);

		// Non-looping holds the last frame. Any other mode wraps, so frame 5 of 4 frames shows
		// frame 1. keyFrames must not be empty.
		if (playMode == ANIMATION_NONLOOPING) 
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		else 
			frameNumber = frameNumber % keyFrames.length;

		return keyFrames[frameNumber];
	}
}
