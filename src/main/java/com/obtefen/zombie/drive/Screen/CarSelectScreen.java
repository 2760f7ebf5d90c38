/*
 * Lets the player browse cars: the constructor builds a CarSelectionWorld that shares the game's
 * sprite batch, and routes all input through a GestureDetector whose CameraController pans the
 * world's camera up and down. Each update advances the world, runs processKey to feed touches in
 * the scroll band to the detector, and tests the next button, which fades out into
 * UnlocksSelectScreen. The back or escape key goes to that screen directly and saves Settings.
 * present draws the base image, lets the world render itself, then lays the GUI background and
 * title over it in a fixed 480x800 camera.
 */
package com.obtefen.zombie.drive.Screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.obtefen.zombie.drive.Assets;
import com.obtefen.zombie.drive.Game;
import com.obtefen.zombie.drive.ZombieDrive;
import com.obtefen.zombie.drive.logic.CarSelectionWorld;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.FadeInTransitionEffect;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.FadeOutTransitionEffect;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.TransitionEffect;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class CarSelectScreen extends Screen {
	Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Vector3 touchPoint;
    CarSelectionWorld world;
    Rectangle next;
    
    CameraController controller;
    GestureDetector gestureDetector;
    /**
     * Set true by the controller's touchDown and longPress callbacks and cleared by tap.
     */
    public boolean touchDown;
    /**
     * True on frames where pointer 0 is held inside the vertical scroll band tested in processKey.
     */
    public boolean scrollButton;
    float y0;
    boolean scrollBottomButton;
    float moveWorld;
    float scrollY;

    public CarSelectScreen(final Game game) {
    	super(game);
        this.game = game;
        // A 480x800 virtual GUI space centred at (240,400), so its origin is the bottom-left
        // corner, matching the button rectangles.
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        batcher = game.batch;
        touchPoint = new Vector3();
        world = new CarSelectionWorld(batcher, game, this);
        // Bottom-right button, covering x 350-480 and y 0-56 in GUI units.
        next = new Rectangle(350, 0, 130, 56);
        controller = new CameraController();
        // The anonymous subclass adds back-key handling on top of the gesture callbacks; returning
        // false leaves the key unconsumed.
        gestureDetector = new GestureDetector(controller) {
        	 @Override
		public boolean keyDown(int keycode) {
        		if (keycode == Keys.BACK
        				|| keycode == Keys.ESCAPE){
		        	game.getScreen().backKeyPressed();
	        	}
        		return false;
        	}
		};
        Gdx.input.setInputProcessor(gestureDetector);
        // The back key is delivered to the app instead of closing it, so keyDown can forward it to
        // the current screen.
        Gdx.input.setCatchBackKey(true);
        
        
        if (ZombieDrive.actionResolver != null)
      	 ZombieDrive.actionResolver.currentScreen("Game Screen");
        
        moveWorld = 0;
        scrollY = 580;
    }

    @Override
    public void update(float deltaTime) {
    	world.update(deltaTime);
    	processKey();
        if (Gdx.input.justTouched()) {
            // Screen pixels are mapped into GUI units before hit testing, so a tap at the
            // bottom-right pixel lands near (480,0), inside next.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

             if (OverlapTester.pointInRectangle(next, touchPoint.x, touchPoint.y)) {
		         Screen current = game.getScreen();
		         Screen next = new UnlocksSelectScreen(game);
		         ArrayList<TransitionEffect> effects = new ArrayList<TransitionEffect>();
		         effects.add(new FadeOutTransitionEffect(1.0f));
		         effects.add(new FadeInTransitionEffect(1.0f));
		         // One-second fade out of this screen, followed by a one-second fade into the
		         // unlocks screen.
		         Screen transitionScreen = new TransitionScreen(game, current, next, effects);
		         game.setScreen(transitionScreen);
		         batcher.dispose();
		        }
    }
    }
   
    @Override
    public void present(float deltaTime) {
        GLCommon gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.enableBlending();
		batcher.begin();
		// Drawn before the GUI projection is set below, so it uses whatever matrix the batch holds
		// at this point.
		batcher.draw(Assets.base, 52, 103, 378,617);
		batcher.end();
		world.render();
		
		batcher.setProjectionMatrix(guiCam.combined);
        batcher.begin();
        // Drawn after world.render, so this layer sits on top of the car world.
        batcher.draw(Assets.unlocksBg, 0, 0, 480, 800);
        Assets.font4.draw(batcher, "Choose Car", 168, 703+ Assets.font4.getLineHeight());
        batcher.end();
		
    }
    
    public void processKey(){
    	
    	// Touch y converted to the 800-unit GUI height, origin at the bottom
    	float y0 = 800-(float)Gdx.input.getY(0)/Gdx.graphics.getHeight()*800;
        // With a 1600-pixel-high screen, a touch at pixel row 400 gives 800-400/1600*800 = 600,
        // which is inside the 142-622 band, so scrollButton is true.
        scrollButton = (Gdx.input.isTouched(0) && 
        		y0 < 622 && y0 > 142);
        // On every frame while the touch is held, or while LEFT is pressed, the detector receives
        // a fresh touchDown at the current pointer position, which sets touchDown through the
        // controller.
        if (scrollButton || Gdx.input.isKeyPressed(Keys.LEFT)) {
        	gestureDetector.touchDown(Gdx.input.getX(), Gdx.input.getY(), 0, 0);   	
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
		// Switches screens at once with no fade, then persists the settings.
		game.setScreen(new UnlocksSelectScreen(game));
		Settings.save();
	}

	
	/**
	 * Turns gestures into the shared touchDown flag and into vertical scrolling of world.cam;
	 * every callback returns false, so no event is marked consumed.
	 */
	class CameraController extends GestureDetector.GestureAdapter {
		
		@Override
		public boolean longPress(float x, float y) {
			touchDown = true;
			return false;
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			touchDown = true;
			
			return false;
		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			touchDown = false;
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			// Panning using relative y position
			if (Math.abs(deltaY) > 10) {
				// Pans of 10 units or less are ignored. A move scaled by 1.5 is applied only if
				// the new y stays strictly between -115 and 400. For example, y 390 with deltaY 12
				// would reach 408, so it is rejected and the camera stays put.
				if (world.cam.position.y + deltaY*1.5f > -115 &&
					world.cam.position.y + deltaY*1.5f  < 400) {
				world.cam.position.y += deltaY*1.5f ;}
			}
			
			return false;
		}

		@Override
		public boolean zoom(float originalDistance, float currentDistance) {
			return false;
		}

	}

}
