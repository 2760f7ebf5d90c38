/*
 * Runs the game in a full-screen RelativeLayout, with a banner ad at the top left and a close
 * image at the top right drawn over the game view. onCreate builds the ad views, the action
 * resolver that receives the banner and the image, and the game. It then calls the resolver's
 * facebookSignin and logs to Flurry the minutes since the last launch before saving the current
 * time. A bright-screen wake lock is held from onResume to onPause, and the Flurry session runs
 * from onStart to onStop. Millennial interstitials are fetched at launch and on each
 * displayMMInterstitials call, and are shown only when caching succeeds.
 */
package com.gallelor.zombiedrive;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.obtefen.zombie.drive.ZombieDrive;
import com.millennialmedia.android.BasicMMAdListener;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdViewSDK;

import java.util.HashMap;
import java.util.Map;

public class ZombieDriveStartActivity extends FBEnabledAndroidApplication {

	/**
	 * Shared with the game and with the close-image listener; its currentScreen names the screen
	 * logged on pause.
	 */
	ActionResolverAndroid actionResolverAndroid;
	private AdView adView;
	ImageView iv;
	private PowerManager.WakeLock wl;
	/**
	 * Time in milliseconds saved by the previous launch.
	 */
	long lastAccessed;
	Map<String, String> strMapMinutes;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before setContentView at the end of onCreate, or
		// Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		iv = new ImageView(this);
		iv.setImageResource(R.drawable.adcross);

		/************** MILLENNIAL AD CODE START *******************************************/
		
		adView = new AdView(this, AdSize.BANNER,"YOUR_ADMOB_PUBLISHER_ID");
		// The launch interstitial is displayed only from the caching callback, so a failed fetch
		// shows nothing.
		MMAdView interAdView = new MMAdView(this, "YOUR_MM_LAUNCH_APID",
				"MMFullScreenAdTransition", true, null);
		interAdView.fetch();
		MMAdViewSDK.logLevel = 1;
		interAdView.setListener(new BasicMMAdListener() {  
		      @Override
		      public void MMAdCachingCompleted(MMAdView adView, boolean success) {
		    	  Log.i("check", "mmcaching boolean = "+success);
		        if (success) {
		          adView.display();
		        }
		      }
		}
		);
		
		/************** MILLENNIAL AD CODE END *******************************************/
		
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		RelativeLayout.LayoutParams crossParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		crossParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		crossParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		
		actionResolverAndroid = new ActionResolverAndroid(this, adView,iv);
		ZombieDrive zombieDrive = new ZombieDrive(actionResolverAndroid,
				externalStorageDirectory);
		// Takes the game view back instead of setting it as the content, so the ads can be layered
		// over it.
		View gameView = initializeForView(zombieDrive, false);
		
		downloadListener = zombieDrive;
		actionResolverAndroid.facebookSignin();
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause, keeping the screen fully bright only while
		// the activity is in the foreground.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Only launches after the first log a gap. The division truncates: a 2,700,000 ms gap
		// divided by 60,000 gives "45", and 119 seconds gives "1".
		if(prefs.contains("LAST")) {
			lastAccessed = prefs.getLong("LAST", System.currentTimeMillis());
			long diffInMinutes = (System.currentTimeMillis()-lastAccessed)/(60*1000);
			strMapMinutes = new HashMap<String, String>();
			strMapMinutes.put("Minutes",""+diffInMinutes);
			FlurryAgent.logEvent("New Session Time(min)", strMapMinutes);
		}
		
		// The current time is saved on every launch, so the next launch measures from now.
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong("LAST", System.currentTimeMillis());
		edit.commit();
		
		
		
		RelativeLayout.LayoutParams gameParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		gameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		gameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		// The order of adding sets the drawing order: the game first, then the banner and the
		// close image on top.
		layout.addView(gameView, gameParams);
		layout.addView(adView, adParams);
		layout.addView(iv, crossParams);

		setContentView(layout);

		adView.loadAd(new AdRequest());
		iv.setOnClickListener(onClick);
	
	}

	@Override
	public void onResume() {
		super.onResume();
		wl.acquire();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Records which screen the player left from, as last set through the resolver.
		FlurryAgent.logEvent("Exit from "+actionResolverAndroid.currentScreen);
		wl.release();
	}

	/**
	 * Built during construction, before onCreate; actionResolverAndroid is read only when a tap
	 * happens.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			actionResolverAndroid.currentScreen("Game Screen");
		}
	};
	
	/** Init menu et Rate This App **/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main_menu, menu);
	    return true;
	}
	
	  @Override
	     public boolean onPrepareOptionsMenu(Menu menu) {
	         MenuItem item = menu.findItem(R.id.rate);
	         // Runs each time the menu opens and replaces the inflated title.
	         item.setTitle("Rate This App");
	         item.setEnabled(true);
	         
	         return super.onPrepareOptionsMenu(menu);
	     }

	  @Override
	     public boolean onOptionsItemSelected(MenuItem item) {
	         // Handle item selection
	         switch (item.getItemId()) {
	             case R.id.rate:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.gallelor.zombiedrive")));
	                 break;
	             default:
	         }
	         // Returns true for every item, including unhandled ones, so each selection counts as
	         // consumed.
	         return true;
	  }
	  
	  @Override
		public void onStart() 
		{
			super.onStart();
			// 120,000 ms, so a restart within two minutes of onEndSession continues the same
			// Flurry session.
			FlurryAgent.setContinueSessionMillis(2*60*1000);
			FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

			
		}

		@Override
		public void onStop() 
		{
			super.onStop();
			FlurryAgent.onEndSession(this);
			
			
		}
		
		public  boolean isNetworkAvailable() {
		    ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    // An active network record counts as available; its connection state is not checked.
		    if (netInfo != null) {
		        return true;
		    }
		    return false;
		}
		
		/**
		 * Each call builds and fetches a new interstitial, which appears only if its caching
		 * succeeds.
		 */
		public void displayMMInterstitials() {
			System.out.println("Interstistials call");
			/************** MILLENNIAL AD CODE START *******************************************/
			
			MMAdView interAdView = new MMAdView(this, "YOUR_MM_INTERSTITIAL_APID",
					"MMFullScreenAdTransition", true, null);
			interAdView.fetch();
			interAdView.setListener(new BasicMMAdListener() {  
			      @Override
			      public void MMAdCachingCompleted(MMAdView adView, boolean success) {
			        if (success) {
			          adView.display();
			        }
			      }
			}
);
			
			/************** MILLENNIAL AD CODE END *******************************************/

		}
}
