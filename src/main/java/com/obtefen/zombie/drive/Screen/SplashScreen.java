/*
 * Shows a loading animation while an AssetManager loads the game's texture atlases, then hands
 * them to Assets and opens the main menu. The constructor queues the manager's loads. It also
 * loads the splash, skull and dot regions directly, because present draws these before the manager
 * finishes. update polls the manager on each frame. present maps the manager's progress to one of
 * 23 skull frames and cycles three dots every half second.
 */
package com.obtefen.zombie.drive.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;

public class SplashScreen extends Screen {
	float progress;
	float value;
	int x;
	int dotFrames;
	public static TextureRegion splash;
	public static TextureRegion loadingBar;
	/**
	 * Frames 0 to 11 come from pack6 and frames 12 to 22 from pack7, matching region indices 1 to
	 * 23.
	 */
	public static TextureRegion[] skull = new TextureRegion[23];
	public static TextureRegion[] dots = new TextureRegion[3];

	long loadingTime;
	SpriteBatch batcher;
	OrthographicCamera guiCam;
	AssetManager manager = new AssetManager();
	/**
	 * This field is reused for each direct atlas load, so after the constructor it refers to
	 * pack6.
	 */
	public static TextureAtlas atlas;

	public static Screen mainMenuScreen;

	public SplashScreen(Game game) {
		super(game);
		x = 0;
		dotFrames = 0;
		loadingTime = System.currentTimeMillis();
		batcher = game.batch;
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(480 / 2, 800 / 2, 0);
		manager.load("packer/pack.txt", TextureAtlas.class);
		manager.load("packer/pack1.txt", TextureAtlas.class);
		manager.load("packer/pack2.txt", TextureAtlas.class);
		manager.load("packer/pack3.txt", TextureAtlas.class);
		manager.load("packer/pack4.txt", TextureAtlas.class);
		manager.load("packer/pack5.txt", TextureAtlas.class);
		manager.load("packer/pack8.txt", TextureAtlas.class);
		manager.load("packer/pack9.txt", TextureAtlas.class);
		manager.load("packer/pack10.txt", TextureAtlas.class);
		manager.load("packer/pack11.txt", TextureAtlas.class);
		manager.load("packer/pack12.txt", TextureAtlas.class);
		manager.load("packer/pack13.txt", TextureAtlas.class);
		manager.load("packer/pack14.txt", TextureAtlas.class);
		manager.load("packer/pack15.txt", TextureAtlas.class);
		manager.load("packer/tute.txt", TextureAtlas.class);
		manager.load("packer/Rating.txt", TextureAtlas.class);

		manager.load("packer/fbdefault.png", Texture.class);

		atlas = new TextureAtlas(Gdx.files.internal("packer/pack5.txt"));
		splash = atlas.findRegion("LoadingBase");
		// Loading Screen Components
		atlas = new TextureAtlas(Gdx.files.internal("packer/pack7.txt"));
		for (int i = 12; i < 23; i++)
			skull[i] = atlas.findRegion("Skullfillloadingscreen", i + 1);

		for (int i = 0; i < 3; i++)
			dots[i] = atlas.findRegion("Dot", i + 1);

		atlas = new TextureAtlas(Gdx.files.internal("packer/pack6.txt"));
		for (int i = 0; i < 12; i++)
			skull[i] = atlas.findRegion("Skullfillloadingscreen", i + 1);
		
		value = 0;
	}

	@Override
	public void update(float deltaTime) {
		// progress is read before this frame's manager.update(), so present shows the value from
		// the previous step.
		progress = manager.getProgress();
		if (manager.update()) {
			// manager.update() returns true once every queued asset is loaded. Only then are the
			// assets handed to Assets and the main menu made current, with the menu also kept in
			// the static mainMenuScreen.
			Assets.load(manager);
			batcher.flush();
			mainMenuScreen = new MainMenuScreen(game);
			game.setScreen(mainMenuScreen);
			batcher.dispose();
		}

	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(splash, 0, 0, 480, 800);
		// progress runs from 0 to 1, so 0.5 gives 11 (11.5 truncated), which selects the twelfth
		// skull frame.
		x = (int) (progress * 23);
		
		/*Advance the dot animation every half second*/
		value += Gdx.graphics.getDeltaTime();
		// Uses the frame time from Gdx.graphics rather than deltaTime. dotFrames cycles 0, 1, 2,
		// then back to 0.
		if (value > .5) {

			value = 0;
			if (dotFrames < 2) {
				dotFrames++;

			} else {
				dotFrames = 0;

			}

		}

		batcher.draw(skull[x], 128, 290, 245, 315);
		batcher.draw(dots[dotFrames], 329, 198);

		batcher.end();
	}
	
	public void loadAtlas(String path){
		atlas = new TextureAtlas(Gdx.files.internal(path));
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
