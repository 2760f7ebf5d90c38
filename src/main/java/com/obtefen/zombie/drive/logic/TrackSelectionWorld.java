/*
 * Draws the track selection list and turns taps on it into a chosen track. update reads a new
 * touch and maps it into camera coordinates. If the tapped track is unlocked in
 * Settings.trackUnlock, it stores the choice in Background.assetType and moves a red highlight
 * patch. render then draws that patch, each track label and image, and a chain overlay on each
 * locked track. The tap rectangles in the constructor and the image positions in render use the
 * same coordinates and must be changed together.
 */
package com.obtefen.zombie.drive.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.Objects.Background;
import com.obtefen.zombie.drive.Screen.TrackSelectScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

public class TrackSelectionWorld {

	Game game;
	/**
	 * Camera viewport in world units. Centering the camera at half these sizes makes the view span
	 * x 0 to 480 and y 0 to 800.
	 */
	static final float FRUSTUM_WIDTH = 480;
	static final float FRUSTUM_HEIGHT = 800;

	public OrthographicCamera cam;
	TextureRegion track1, track2, track3, track4, track5;
	Rectangle chooseTrack1, chooseTrack2, chooseTrack3, chooseTrack4, chooseTrack5;
	TrackSelectScreen trackSelectionscreen;

	SpriteBatch batch;

	Vector3 touchPoint;
	int redPatchY, length;

	public TrackSelectionWorld(SpriteBatch batch, Game game, TrackSelectScreen screen) {
		this.game = game;
		this.batch = batch;
		this.trackSelectionscreen = screen;
		cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		touchPoint = new Vector3();

		/* track positions and dimensions */

		track1 = Assets.tracks[0];
		track2 = Assets.tracks[1];
		track3 = Assets.tracks[2];
		track4 = Assets.tracks[3];
		track5 = Assets.tracks[4];

		// The rectangles are 283 units apart, except 276 between the first two. Their bottoms are
		// 407, 124, -159, -442 and -725, so the last three start below the camera's initial view.
		chooseTrack1 = new Rectangle(70, 400 + 7, 352, 232);
		chooseTrack2 = new Rectangle(70, 400 - 276, 352, 232);
		chooseTrack3 = new Rectangle(70, 400 - 276 - 283, 352, 232);
		chooseTrack4 = new Rectangle(70, 400 - 276 - 283 - 283, 352, 232);
		chooseTrack5 = new Rectangle(70, 400 - 276 - 283 - 283 - 283, 352, 232);

		/* red patch position and length initialization */

		redPatchY = 650;
		length = 0;

	}

	public void update(float delta) {
		if (Gdx.input.justTouched()) {
			// unproject turns the screen touch, whose y grows downward, into world coordinates, so
			// the rectangle tests use the same space as the drawing.
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			/* the first track is always selectable, track n+2 needs trackUnlock[n] */
			if (OverlapTester.pointInRectangle(chooseTrack1, touchPoint.x, touchPoint.y)) {
				// Each redPatchY equals the y of that track's label in render, so the highlight
				// lines up with the chosen name. assetType is set to the track's index, 0 to 4.
				redPatchY = 400 + 250;
				Background.assetType = 0;
				length = 0;
			} else if (OverlapTester.pointInRectangle(chooseTrack2, touchPoint.x, touchPoint.y) && Settings.trackUnlock[0]) {

				redPatchY = 400 - 33;

				System.out.println("track2 choosed");
				Background.assetType = 1;
				length = 0;
			} else if (OverlapTester.pointInRectangle(chooseTrack3, touchPoint.x, touchPoint.y)&& Settings.trackUnlock[1]) {
				redPatchY = 84;
				Background.assetType = 2; length = 0;
			} else if (OverlapTester.pointInRectangle(chooseTrack4, touchPoint.x, touchPoint.y)&& Settings.trackUnlock[2]) {
				// For tracks 4 and 5, length widens the highlight by 20 units, to 152.
				redPatchY = -199; Background.assetType = 3; length = 20;
			} else if (OverlapTester.pointInRectangle(chooseTrack5, touchPoint.x, touchPoint.y)&& Settings.trackUnlock[3]) {
				redPatchY = -482; Background.assetType = 4; length = 20;
			}
		}

	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();

		// Drawn first, so the label text drawn afterwards appears on top of it.
		batch.draw(Assets.redPatch, 183, redPatchY, 132 + length, 47);

		Assets.font2.draw(batch, "Blood Street", 194, 650 + Assets.font.getLineHeight());
		batch.draw(track1, 70, 400 + 7, 352, 232);

		Assets.font2.draw(batch, "Alien Highway", 194, 367 + Assets.font.getLineHeight());
		batch.draw(track2, 70, 400 - 276, 352, 232);
		if (!Settings.trackUnlock[0])
			batch.draw(Assets.unlockChainForTracks, 70 + 13, 400 - 276 + 58, 352 - 27, 232 - 99);

		Assets.font2.draw(batch, "Zombie Zone", 194, 84 + Assets.font.getLineHeight());
		batch.draw(track3, 70, 400 - 276 - 283, 352, 232);
		if (!Settings.trackUnlock[1])
			batch.draw(Assets.unlockChainForTracks, 70 + 13, 400 - 276 - 283 + 58, 352 - 27, 232 - 99);

		Assets.font2.draw(batch, "Ruined Highway", 194, -199 + Assets.font.getLineHeight());
		batch.draw(track4, 70, 400 - 276 - 283 - 283, 352, 232);
		if (!Settings.trackUnlock[2])
			batch.draw(Assets.unlockChainForTracks, 70 + 13, 400 - 276 - 283 - 283 + 58, 352 - 27, 232 - 99);

		Assets.font2.draw(batch, "Fleshy Highway", 194, -482 + Assets.font.getLineHeight());
		batch.draw(track5, 70, 400 - 276 - 283 - 283 - 283, 352, 232);
		if (!Settings.trackUnlock[3])
			batch.draw(Assets.unlockChainForTracks, 70 + 13, 400 - 276 - 283 - 283 - 283 + 58, 352 - 27, 232 - 99);
		batch.end();
	}
}
