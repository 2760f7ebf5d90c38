/*
 * Root game object. It starts on a splash screen and registers the tween accessor for Sprite after
 * the base create. The back key is routed by the current screen type. It also stores Facebook
 * profile images and score lists that arrive by callback. The action resolver is held in a static
 * field that each construction overwrites, and it serves ads and closing the app.
 */
package com.obtefen.zombie.drive;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.obtefen.zombie.drive.Screen.GameScreen;
import com.obtefen.zombie.drive.Screen.HighscoresScreen;
import com.obtefen.zombie.drive.Screen.MainMenuScreen;
import com.obtefen.zombie.drive.Screen.MissionSelectScreen;
import com.obtefen.zombie.drive.Screen.Screen;
import com.obtefen.zombie.drive.Screen.SplashScreen;
import com.obtefen.zombie.drive.Screen.UnlocksSelectScreen;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.utils.ActionResolver;
import com.obtefen.zombie.drive.utils.FacebookDownloadListener;
import com.obtefen.zombie.drive.utils.SpriteAccessor;

public class ZombieDrive extends Game implements FacebookDownloadListener {
	
	Screen splashScreen;
	private String externalFilesDir;
	public static ActionResolver actionResolver;
	int interstistialCount;
	
	public ZombieDrive(ActionResolver actionResolver,String exPath) {
		// Although written through this, the field is static, so one resolver is shared by every
		// instance.
		this.actionResolver=actionResolver;
		this.externalFilesDir=exPath;
		this.interstistialCount=0;
	}

	@Override
	public Screen getStartScreen() {
		splashScreen = new SplashScreen(this);
		return splashScreen;
	}
	
	@Override
	public void create() {
		super.create();
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}

	public void showScoreloop() {
	}
	
	@Override
	public boolean keyDown(int keycode) {
	/**
         * The back button (Keys.BACK) is handled here.
         */
        if (keycode == Keys.BACK && (super.screen instanceof MainMenuScreen)) {
        	// The first two back presses on the main menu (counts 0 and 1) show an interstitial;
        	// the third press finishes through the resolver.
        	if(interstistialCount<=1){
        	actionResolver.displayMMInterstitials();
        		interstistialCount++;
        	}
        	else
        	{	        	
        	actionResolver.mfinish();
        	}
        	}
        // Each remaining branch leaves a screen for its parent screen and saves settings.
        if (keycode == Keys.BACK && (super.screen instanceof HighscoresScreen)) {
        		setScreen(new MainMenuScreen(this));
            	Settings.save();
        	}
        else if (keycode == Keys.BACK && (super.screen instanceof UnlocksSelectScreen)) {
    		setScreen(new MainMenuScreen(this));
        	Settings.save();
    	}
        else if (keycode == Keys.BACK && (super.screen instanceof MissionSelectScreen)) {
    		setScreen(new UnlocksSelectScreen(this));
        	Settings.save();
    	}
 
        
        else if (keycode == Keys.BACK && (super.screen instanceof GameScreen) && GameScreen.state != GameScreen.GAME_PAUSED && GameScreen.state != GameScreen.GAME_OVER) {
        	// Only a running game is paused. A game already paused or over is left as is.
        	GameScreen.state = GameScreen.GAME_PAUSED;    		
        	Settings.save();
        	}
        // Always reports the key as not consumed.
        return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// The other input callbacks also return false, leaving every event unconsumed.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
	
	@Override
	public void onImageDownloaded(String userId) {

    // Loads the file named from the id, e.g. id 42 gives externalFilesDir/fbpi_42.jpg. A libGDX
    // Texture uploads to OpenGL, so this needs the GL thread.
    Texture tex = new Texture(
            Gdx.files.absolute(externalFilesDir + "/fbpi_" +
                            userId + ".jpg"));
    
    Assets.addFBImage(userId, tex);

	}

	@Override
	public void onScoreDownloaded(String[] ids, String[] names, String[] scores) {
		
		// The three arrays are kept as given, not copied, and are read by index as parallel lists.
		Settings.userIds = ids;
		Settings.userNames = names;
		Settings.userScores = scores;
		
	}
	
}
