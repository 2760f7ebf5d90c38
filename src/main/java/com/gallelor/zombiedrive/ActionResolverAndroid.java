/*
 * Bridges the game's ActionResolver calls to the Android activity. Facebook and toast work is
 * posted through a Handler made when this object is built, and ad visibility changes go through
 * runOnUiThread. currentScreen() stores the screen name that openUri() later reads, so
 * currentScreen() must be called at least once before openUri(). Play statistics are sent to
 * Flurry as one event with three string values.
 */
package com.gallelor.zombiedrive;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;
import com.obtefen.zombie.drive.utils.ActionResolver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ActionResolverAndroid implements ActionResolver{	
	
	/**
	 * Bound to the Looper of the thread that constructs this object, so every Runnable posted here
	 * runs on that thread.
	 */
	Handler uiThread;
	ZombieDriveStartActivity mContext;
	private AdView adView;
	private ImageView iv;
	Uri marketUri;
	/**
	 * Replaced on each analysisForFlurry call rather than cleared.
	 */
	Map<String, String> analysis;
	/**
	 * Last name passed to currentScreen(); openUri() reads it.
	 */
	String currentScreen;
	
	public ActionResolverAndroid(ZombieDriveStartActivity c,AdView adView, 
			ImageView iv) {
		this.uiThread = new Handler();
		this.mContext = c;
		this.adView = adView;
		this.iv = iv;
	}
	
	@Override
	public void analysisForFlurry(int score, long playTime, int missiles) {
		// A new map per call, so values from an earlier event never carry over into this one.
		analysis = new HashMap<String, String>();
		analysis.put("Score", "" + score); 
		analysis.put("PlayTime", "" + playTime); 
		analysis.put("MissileCount", "" + missiles); 
		FlurryAgent.logEvent("Play Time Analysis", analysis);
	}
	
	public void mfinish(){
		mContext.finish();
	}
	
	public void currentScreen(String screen){
		currentScreen = screen;
		// Only the exact name "Game Screen" hides the banner and image; every other name shows
		// them.
		if(screen.equals("Game Screen")){
			mContext.runOnUiThread(new Runnable(){
				public void run() {
					adView.setVisibility(View.GONE);
					iv.setVisibility(View.GONE);
				}	    		
			});; 
		}else{
			mContext.runOnUiThread(new Runnable(){
				public void run() {
					adView.setVisibility(View.VISIBLE);
					iv.setVisibility(View.VISIBLE);
				}	    		
			}); 
		}
		
		// Checked after the show/hide step and posted after it, so with no network the later
		// Runnable wins and both views end up hidden on any screen.
		if(!mContext.isNetworkAvailable()){
			mContext.runOnUiThread(new Runnable(){
				public void run() {
					adView.setVisibility(View.GONE);
					iv.setVisibility(View.GONE);
				}	    		
			}); 
		}
	}
	
	public void showAlertBox(String alertBoxTitle,String alertBoxMessage, String alertBoxButtonText){
		uiThread.post(new Runnable() {  
			@Override
			public void run() {
			}
		});  
	}
	
	@Override
	public void openUri() {
		// currentScreen must have been set by currentScreen() before this runs. marketUri is
		// assigned only on "Main Menu Screen"; other screens reuse whatever URI was last stored.
		if(currentScreen.equals("Main Menu Screen")){
			marketUri = Uri.parse("market://details?id=com.gallelor.zombiedrive");
			FlurryAgent.logEvent("Rate Button " + currentScreen);	
		}
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
	}
	
	@Override
	public void showShortToast(final CharSequence toast)
	{
		// The toast is built and shown on the Handler's thread; the parameter is final so the
		// Runnable can capture it.
		uiThread.post(new Runnable() {  
			@Override
			public void run() {
				Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();}  
		});  
	}

	public void callRateThisAppActivity()
	{
	}
	
	@Override
	public boolean isNetworkAvailable() { 
		return mContext.isNetworkAvailable();
	}
    
	@Override
    public File createFile(File file) {
    	// The argument is not read; the result is always the same fixed name under the app's
    	// internal files directory.
    	String filename = "inoXappsNewGameFile";
		return new File(mContext.getFilesDir().getAbsolutePath(), filename);
	}


	public void facebookSignin() {
		uiThread.post(new Runnable()
		{  
			public void run() { 
				mContext.facebookSignIn();}  
		});  
		
	}

	@Override
	public void facebookInviteDialog(String message,int score) {
		uiThread.post(new Runnable()
		{  
			public void run() { }  
		});  
	}

	@Override
	public boolean isFacebookSignedIn() {
		return mContext.isFacebookSignedIn();
	}

	@Override
	public void facebookPostScore(final int score) {
		uiThread.post(new Runnable()
		{  
			public void run() { 
				mContext.facebookPostScore(score);
			}  
		}); 
		
	}

	@Override
	public void facebookRefreshScores() {
		uiThread.post(new Runnable()
		{  
			public void run() { 
				mContext.facebookRefreshScores();}  
		});  
		
	}

	@Override
	public boolean isRefreshingScores() {
		return mContext.isRefreshiongScores();
	}

	@Override
	public void facebookRefreshUserScore() {
		uiThread.post(new Runnable()
		{  
			public void run() { 
				mContext.facebookRefreshUserScore();}  
		});  
	}
	
	public void getFacebookFriends(){
		uiThread.post(new Runnable()
		{  
			public void run() { }  
		});  
	}
	
	public void displayMMInterstitials(){
	 	// The activity's interstitial call is made on its UI thread.
	 	mContext.runOnUiThread(new Runnable(){
	    		public void run() {mContext.displayMMInterstitials();}
	    	});
	}

}
