/*
 * Shows a Facebook leaderboard. update sends a tap on the login area to actionResolver, and render
 * picks what to draw from the resolver's state. With no resolver, no network or no sign-in, it
 * shows the sign-in button. While scores refresh it shows a notice; otherwise it lists one row per
 * name in Settings. Profile pictures are matched to user ids once in the constructor and reused on
 * every frame.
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
import com.obtefen.zombie.drive.Screen.GameScreen;
import com.obtefen.zombie.drive.Screen.Screen;
import com.obtefen.zombie.drive.ZombieDrive;
import com.obtefen.zombie.drive.utils.OverlapTester;

public class FacebookScoreWorld {
	static final float FRUSTUM_WIDTH = 480;
	static final float FRUSTUM_HEIGHT = 800;
	SpriteBatch batch;
	Game game;
	GameScreen gameScreen;
	public OrthographicCamera cam;
	Rectangle fbLogin;
	Vector3 touchPoint;
	TextureRegion[] fbImages;

	public FacebookScoreWorld(SpriteBatch batch, Game game, Screen gameScreen) {
		this.game = game;
		this.batch = batch;
		this.gameScreen = (GameScreen) gameScreen;
		// Same origin as the button that render draws, so the hit area sits over it.
		fbLogin = new Rectangle(150, 550, 165, 50);
		if (Settings.userIds != null) {
			// Sized from userScores but indexed with userIds. Rows of users loaded after the screen
			// was built have no slot here; render gives them the default image.
			fbImages = new TextureRegion[Settings.userScores.length];
			for (int i = 0; i < fbImages.length; i++) {
				if (Assets.fbImages.containsKey(Settings.userIds[i])) {
					fbImages[i] = Assets.fbImages.get(Settings.userIds[i]);
				} else {
					fbImages[i] = Assets.fbImage;
				}
			}
		} else {
			// With no user ids the array is empty, and render gives every row the default image.
			fbImages = new TextureRegion[0];
		}

		cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
		touchPoint = new Vector3();

	}

	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// This hit test runs in every display state. With no actionResolver, the tap only
			// prints the log line.
			if (OverlapTester.pointInRectangle(fbLogin, touchPoint.x,
					touchPoint.y)) {
				System.out.println("Sign In");
				if (ZombieDrive.actionResolver != null) {
					ZombieDrive.actionResolver.facebookSignin();
				}
			}

		}

	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();

		int moveY = 0;
		if (ZombieDrive.actionResolver == null
				|| !ZombieDrive.actionResolver.isNetworkAvailable()) {
			batch.draw(Assets.fbButton, 150, 550);
			Assets.font5.draw(batch, "Click to sign in Facebook", 110, 500);
		} else if (!ZombieDrive.actionResolver.isFacebookSignedIn()) {
			batch.draw(Assets.fbButton, 150, 550);
			Assets.font5.draw(batch, "Click to sign in Facebook", 110, 500);
		} else {
			if (ZombieDrive.actionResolver.isRefreshingScores()) {
				Assets.font5.draw(batch, "Refreshing scores", 53, 500);
			} else {
				// Rows follow userNames, and userScores is read at the same index, so it must be
				// at least as long. Each row moves down 114: row 2 has moveY 228, its picture at y
				// 337 and its text at y 392.
				for (int i = 0; i < Settings.userNames.length; i++) {
					batch.draw(i < fbImages.length ? fbImages[i] : Assets.fbImage, 15, 565 - moveY);

					Assets.font5.draw(batch, ""+Settings.userNames[i], 140, 620 - moveY);

					Assets.font5.draw(batch, ""+Settings.userScores[i], 300, 620 - moveY);

					// The coin sits one font line below the score's y, at x 397 beside it.
					batch.draw(Assets.gameoverCoin, 397, 620 - Assets.font5.getLineHeight() - moveY);
					
					batch.draw(Assets.gameoverLine, 24, 555 - moveY);

					moveY += 114;

				}

			}
		}

		batch.end();
	}
}
