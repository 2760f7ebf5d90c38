/*
 * First of the help pages: it shows one image in a 480x800 GUI camera and reports its name to the
 * action resolver when one is present. A touch inside the top-right exitAd area only reports "Game
 * Screen" and keeps this page; any other touch fades to HelpScreen2.
 */
package com.obtefen.zombie.drive.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.ZombieDrive;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.FadeInTransitionEffect;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.FadeOutTransitionEffect;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.TransitionEffect;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class HelpScreen1 extends Screen {
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle exitAd;
    Vector3 touchPoint;
    
    public HelpScreen1(Game game) {
        super(game);
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        batcher = game.batch;
        // Top-right corner, covering x 400-480 and y 700-800 in GUI units.
        exitAd = new Rectangle(400,700,80,100);
        touchPoint = new Vector3();
        
        if (ZombieDrive.actionResolver != null)
               	 ZombieDrive.actionResolver.currentScreen("Help Screen 1");   
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

	@Override
	public void update(float deltaTime) {
		if(Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            if (OverlapTester.pointInRectangle(exitAd, touchPoint.x, touchPoint.y)){
            	if (ZombieDrive.actionResolver != null)
              	 ZombieDrive.actionResolver.currentScreen("Game Screen");	
            	// Returning here keeps the second justTouched block below from seeing the same
            	// touch and changing the page.
            	return;
            	}
            
   	}
		
		// justTouched stays true for the whole frame, so this block catches every touch that
		// missed exitAd.
		if (Gdx.input.justTouched()) {
			
	         Screen current = game.getScreen();
	         Screen next = new HelpScreen2(game);
	         ArrayList<TransitionEffect> effects = new ArrayList<TransitionEffect>();
	         effects.add(new FadeOutTransitionEffect(1.0f));
	         effects.add(new FadeInTransitionEffect(1.0f));
	         // A one-second fade out, then a one-second fade in to the second page.
	         Screen transitionScreen = new TransitionScreen(game, current, next, effects);
	         game.setScreen(transitionScreen);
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
        // The page is drawn at the texture's own size from the origin with blending off, and GL
        // blending is turned off again after the batch ends.
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.helpscreen1, 0, 0);
        batcher.end();
        gl.glDisable(GL10.GL_BLEND);
		
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void backKeyPressed() {
		
	}
}
