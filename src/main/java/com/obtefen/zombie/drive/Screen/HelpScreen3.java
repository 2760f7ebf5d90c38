/*
 * Last help page, with the same touch layout as the second. exitAd reports "Game Screen" and
 * stays, back fades to HelpScreen2, and any other touch fades to MainMenuScreen, which ends the
 * help sequence. The page texture is drawn unscaled from the GUI origin with blending off.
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

public class HelpScreen3 extends Screen {
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle exitAd, back;
    Vector3 touchPoint;
    
    public HelpScreen3(Game game) {
        super(game);
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        batcher = game.batch;
        // Top-right corner, covering x 400-480 and y 700-800.
        exitAd = new Rectangle(400,700,80,100);
        touchPoint = new Vector3();
        // Bottom-left corner, covering x 0-180 and y 0-56.
        back = new Rectangle(0,0,180,56);
        
        if (ZombieDrive.actionResolver != null)
               	 ZombieDrive.actionResolver.currentScreen("Help Screen 3"); 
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
            	// The return stops the touch from also reaching the navigation block below.
            	return;
            	}
            
   	}
		
		
		// Because justTouched holds for the whole frame, every touch outside exitAd lands in one
		// of the two branches.
		if(Gdx.input.justTouched()) {
  		  guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

  		  if (OverlapTester.pointInRectangle(back, touchPoint.x, touchPoint.y)){
  			  Screen current = game.getScreen();
  			  Screen next = new HelpScreen2(game);
  	          ArrayList<TransitionEffect> effects = new ArrayList<TransitionEffect>();
  	          effects.add(new FadeOutTransitionEffect(1.0f));
  	          effects.add(new FadeInTransitionEffect(1.0f));
  	          Screen transitionScreen = new TransitionScreen(game, current, next, effects);
  	          game.setScreen(transitionScreen);
  	          batcher.dispose();
  	          
  	          return;
  	          
  	      }else{
  	    	 
  	    	  Screen current = game.getScreen();
  	          Screen next = new MainMenuScreen(game);
  	          ArrayList<TransitionEffect> effects = new ArrayList<TransitionEffect>();
  	          effects.add(new FadeOutTransitionEffect(1.0f));
  	          effects.add(new FadeInTransitionEffect(1.0f));
  	          Screen transitionScreen = new TransitionScreen(game, current, next, effects);
  	          game.setScreen(transitionScreen);
  	          batcher.dispose();
  	          
  	          return;
  	          		
  	      }
  		
  	}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.disableBlending();
        batcher.begin();
        // Drawn at the texture's own size from (0,0); unlike the second page, it is not stretched
        // to 480x800.
        batcher.draw(Assets.helpscreen3, 0, 0);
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
