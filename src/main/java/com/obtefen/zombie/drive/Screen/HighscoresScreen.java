/*
 * Shows five score rows under one of three tabs, chosen by Scoreflag: 0 is local, 1 is global and
 * 2 is today. Local rows are built from Settings.playerName and Settings.highscores after
 * Settings.load. The global and today arrays are only filled with "..." placeholders by
 * loadingScores. Taps on the tab rectangles switch Scoreflag and reset the rows, the bottom-left
 * rectangle fades back to MainMenuScreen, and present draws the active rows with a red patch
 * marking the chosen tab.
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
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.FadeInTransitionEffect;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.FadeOutTransitionEffect;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl.TransitionEffect;
import com.obtefen.zombie.drive.transition.TransitionScreen;
import com.obtefen.zombie.drive.utils.ActionResolver;
import com.obtefen.zombie.drive.utils.OverlapTester;

import java.util.ArrayList;

public class HighscoresScreen extends Screen {
    OrthographicCamera guiCam;
    Vector3 touchPoint;
    SpriteBatch batcher;
    Rectangle exitAd, mainMenu;
    /**
     * Five prebuilt local rows; index 0 holds rank 1.
     */
    String[] highScore;
    String[] globalScore;
    String[] todayScore;
    String[] globalRankName;
    String[] todayRankName;
    String[] localScore;
    int trackflag;
    /**
     * Active tab (0 local, 1 global, 2 today), which present reads to pick the rows and the patch
     * position.
     */
    int Scoreflag;
    /**
     * Tab hit areas along y 600-640. Global and today overlap on x 171-179, where global wins
     * because update tests it first; local wins on the shared edge at x 313.
     */
    Rectangle global, today, local;
    public HighscoresScreen(Game game) {
        super(game);
        guiCam = new OrthographicCamera(480, 800);
        guiCam.position.set(240, 400, 0);
        touchPoint = new Vector3();
        batcher = game.batch;
        exitAd = new Rectangle(400,700,80,100);
        global = new Rectangle(37, 600, 142,40);
        today = new Rectangle(171, 600, 142,40);
        local = new Rectangle(313,600,142,40);
        mainMenu = new Rectangle(0,0, 180,56);
        Scoreflag = 0;
        highScore = new String[5];
        globalScore = new String[5];
        todayScore = new String[5];
        
        globalRankName = new String[5];
        todayRankName = new String[5];
       
      	// Settings are loaded before the rows are built, so the rows show the stored name and
      	// scores.
      	Settings.load();
        loadingScores();
      	
      	for (int i = 0; i < 5 ; i++ ){
      		// Each row is the rank, the player name, tab and space padding, then the score, so i 0
      		// gives a row that starts with "1. ".
      		highScore[i] = String.valueOf(i+1) + ". " + Settings.playerName + "\t \t" + "\t\t" + " \t" + "\t " + Settings.highscores[i];
      	}
      	
       if (ZombieDrive.actionResolver != null){
      	 ZombieDrive.actionResolver.facebookRefreshUserScore();
      	 ZombieDrive.actionResolver.currentScreen("High Score Screen");
        }	
    }
    
    /**
     * Resets both online tabs to "..." placeholders for ranks 1 to 5. For the global tab it then
     * repeats the resolver call made in the constructor. Local rows are left as they are.
     */
    public void loadingScores(){
    	ActionResolver SocialMedia = ZombieDrive.actionResolver;
     
    	for (int i = 0 ; i < 5 ; i++){
      		globalRankName[i] = String.valueOf(i+1) + ". " + "..." ;
      		todayRankName[i] = String.valueOf(i+1) + ". " + "..." ;
      		globalScore[i] = "...";
      		todayScore[i] = "...";
      	}
    	
    	// Only the global tab makes the call; the today and local tabs just get placeholders.
    	if (Scoreflag ==1){
    		if (ZombieDrive.actionResolver != null)
            	 ZombieDrive.actionResolver.facebookRefreshUserScore();
    	}
    }
    
    @Override
    public void update(float deltaTime) {
    	if(Gdx.input.justTouched()) {
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            
            if (OverlapTester.pointInRectangle(exitAd, touchPoint.x, touchPoint.y)){
            	if (ZombieDrive.actionResolver != null)
                 	 ZombieDrive.actionResolver.currentScreen("Game Screen");
            }
            else if (OverlapTester.pointInRectangle(local, touchPoint.x, touchPoint.y)){
            	Scoreflag = 0;
            	loadingScores();
            	Settings.load();
            	for (int i = 0; i < 5 ; i++ ){
    	      		highScore[i] = String.valueOf(i+1) + ". " + Settings.playerName + "\t\t\t\t" + " \t\t\t\t\t\t \t\t " + Settings.highscores[i];
    	      	}
            	
            }
            else if (OverlapTester.pointInRectangle(global, touchPoint.x, touchPoint.y)){
            	Scoreflag = 1;
            	loadingScores();
            	ActionResolver SocialMedia = ZombieDrive.actionResolver;
            }	
            else if (OverlapTester.pointInRectangle(today, touchPoint.x, touchPoint.y)){
            	Scoreflag =2;
            	loadingScores();
            	ActionResolver SocialMedia = ZombieDrive.actionResolver;
            }
            else if (OverlapTester.pointInRectangle(mainMenu, touchPoint.x, touchPoint.y)){
            	Screen current = game.getScreen();
			    Screen next = new MainMenuScreen(game);
			    ArrayList<TransitionEffect> effects = new ArrayList<TransitionEffect>();
			    effects.add(new FadeOutTransitionEffect(1.0f));
			    effects.add(new FadeInTransitionEffect(1.0f));
			    // A one-second fade out, then a one-second fade in to the main menu.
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
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(Assets.highScoreScreen, 0, 0,480,800 );
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();
        float y =350;
        
        // Rows are drawn from index 4 down to 0, with y rising by one line height each time, so
        // rank 1 ends on top. With a line height of 30, rank 5 sits at y 350 and rank 1 at 470.
        switch (Scoreflag){
        	// The patch x depends on the tab: 300 for local, 37 for global and 155 for today,
        	// always at y 593 under the tab labels.
        	case 0:	batcher.draw(Assets.redPatch, 300, 593); 	        
        			for (int i = 4 ; i >= 0 ; i--){
        				Assets.font1.draw(batcher, highScore[i], 30, y);
        				y += Assets.font1.getLineHeight();
        			}
        			break;
        			
        	case 1:	batcher.draw(Assets.redPatch, 37, 593);
        			for (int i = 4 ; i >= 0 ; i--){
        				Assets.font1.draw(batcher, globalRankName[i] ,30, y);
        				// Names go at x 30, with scores in a second column at x 300.
        				Assets.font1.draw(batcher,globalScore[i] ,300,y);
        				y += Assets.font1.getLineHeight();
        			}
        			break;
        	case 2:	batcher.draw(Assets.redPatch, 155, 593);
        			for (int i = 4 ; i >= 0 ; i--){
        				Assets.font1.draw(batcher,todayRankName[i], 30, y);
        				Assets.font1.draw(batcher,todayScore[i], 300,y);        				
        				y += Assets.font1.getLineHeight();
        			}
    				break;
        }
        
        // Labels sit one line height above y 590, inside the tab row.
        Assets.font1.draw(batcher, "Global", 60, 590+ Assets.font1.getLineHeight());
        Assets.font1.draw(batcher, "Today", 195, 590+ Assets.font1.getLineHeight());
        Assets.font1.draw(batcher, "Local", 335,590+ Assets.font1.getLineHeight());
        	
        batcher.end();
		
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
