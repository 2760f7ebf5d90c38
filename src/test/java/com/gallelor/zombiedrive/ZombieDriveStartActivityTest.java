/*
 * Robolectric tests of the Android start activity: its layout, wake lock and session logging, the
 * rate menu, ad visibility, the resolver it hands to the game, sign-in with scores and pictures,
 * and storage through the Android backend. Each test builds the activity with start().
 * runGameThread() runs what the game side queued, recordImages() keeps picture loading away from
 * GL, and logged() searches the log.
 */
package com.gallelor.zombiedrive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.ads.AdView;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.utils.FacebookDownloadListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZombieDriveStartActivityTest {
	/**
	 * Set by start(); a test that calls start twice works with the second activity from then on.
	 */
	ActivityController<ZombieDriveStartActivity> controller;
	ZombieDriveStartActivity activity;

	@Before
	public void setUp() {
		// The device loads its own natives; the desktop ones are not wanted here.
		GdxNativesLoader.disableNativesLoading = true;
		// AsyncTasks run in the calling thread, their results come through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void tearDown() {
		// Puts back the executor replaced in setUp, so it does not carry into other tests.
		ShadowPausedAsyncTask.reset();
	}

	void start() {
		// setup() takes the activity through create, start and resume, so the tests check the
		// running state.
		controller = Robolectric.buildActivity(ZombieDriveStartActivity.class).setup();
		activity = controller.get();
		// Delivers what was posted to the main looper during startup, such as AsyncTask results,
		// before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs what was posted to the game thread, which never starts without a GL surface. */
	@SuppressWarnings("unchecked")
	void runGameThread() throws Exception {
		// The queue is private in AndroidApplication, so it is read by reflection.
		Field field = AndroidApplication.class.getDeclaredField("runnables");
		field.setAccessible(true);
		Array<Runnable> runnables = (Array<Runnable>) field.get(activity);
		// The queue is copied and cleared before running. A runnable that posts another then
		// leaves it for the next call, instead of changing the array being walked.
		Array<Runnable> posted = new Array<Runnable>(runnables);
		runnables.clear();
		for (Runnable runnable : posted)
			runnable.run();
	}

	/**
	 * Keeps the game as score listener and records the pictures handed on; the game makes GL
	 * textures of them, which needs a device. The pictures are cached first: no test fetches one.
	 */
	List<String> recordImages() throws Exception {
		final FacebookDownloadListener game = activity.downloadListener;
		final List<String> images = new ArrayList<String>();
		// The picture name uses the stored id, so start() must have signed in first.
		String id = activity.getPreferences(Context.MODE_PRIVATE).getString("fbId", null);
		new File(activity.getExternalFilesDir(null), "fbpi_" + id + ".jpg").createNewFile();
		activity.downloadListener = new FacebookDownloadListener() {
			public void onScoreDownloaded(String[] ids, String[] names, String[] scores) {
				// Scores still reach the game's own listener.
				game.onScoreDownloaded(ids, names, scores);
			}

			public void onImageDownloaded(String imageName) {
				images.add(imageName);
			}
		};
		return images;
	}

	static boolean logged(String tag, String text) {
		// Matches any message of the tag that contains text, not only whole messages.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			if (item.msg.contains(text))
				return true;
		return false;
	}

	@Test
	public void startLaysOutGameAndAdsAndHoldsTheScreenOn() {
		start();
		// The first child of the content view is the layout the activity builds; children 1 and 2
		// are checked as the ad and the image view.
		RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(3, layout.getChildCount());
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertTrue(layout.getChildAt(2) instanceof ImageView);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(logged("FlurryAgent", "session start"));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).contains("LAST"));
		// A first start has no earlier LAST, so no gap is logged.
		assertFalse(logged("FlurryAgent", "New Session Time(min)"));

		// Pausing releases the wake lock and logs the exit.
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(logged("FlurryAgent", "Exit from"));
	}

	@Test
	public void laterStartLogsMinutesSinceTheLastOne() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// LAST is at least 180.5 s before start; the activity is expected to log this as 3
		// minutes.
		prefs.edit().putLong("LAST", System.currentTimeMillis() - 3 * 60 * 1000 - 500).commit();
		start();
		assertTrue(logged("FlurryAgent", "New Session Time(min) {Minutes=3}"));
	}

	@Test
	public void rateMenuOpensTheMarketPage() {
		start();
		RoboMenu menu = new RoboMenu(activity);
		// Called in the order the framework uses, create then prepare, before the item is read.
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertEquals("Rate This App", menu.findItem(R.id.rate).getTitle().toString());
		activity.onOptionsItemSelected(menu.findItem(R.id.rate));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.gallelor.zombiedrive", intent.getDataString());
	}

	@Test
	public void adsHideOnTheGameScreenAndWhenOffline() {
		start();
		// The ad view is the sibling at index 1 in the layout that holds iv.
		View adView = ((RelativeLayout) activity.iv.getParent()).getChildAt(1);
		activity.iv.performClick();
		// The looper is idled so that posted visibility changes are applied before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, adView.getVisibility());
		assertEquals(View.GONE, activity.iv.getVisibility());

		// Back on the main menu with a network, both show again.
		activity.actionResolverAndroid.currentScreen("Main Menu Screen");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals(View.VISIBLE, activity.iv.getVisibility());

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the resolver reports offline, and the main menu then keeps both
		// hidden.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(activity.actionResolverAndroid.isNetworkAvailable());
		activity.actionResolverAndroid.currentScreen("Main Menu Screen");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, adView.getVisibility());
		assertEquals(View.GONE, activity.iv.getVisibility());
	}

	@Test
	public void resolverServesTheGame() {
		start();
		ActionResolverAndroid resolver = activity.actionResolverAndroid;
		assertTrue(resolver.isNetworkAvailable());

		// The rate event's text names the screen set here, so this call must come before openUri.
		resolver.currentScreen("Main Menu Screen");
		resolver.openUri();
		assertEquals("market://details?id=com.gallelor.zombiedrive",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(logged("FlurryAgent", "Rate Button Main Menu Screen"));

		resolver.showShortToast("Saved");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());

		// In internal storage when a resolver is present; Game.create calls this with its file
		// field, which is still null at that point.
		assertEquals(new File(activity.getFilesDir(), "inoXappsNewGameFile"), resolver.createFile(null));

		// Of these three values, only the score is checked in the log.
		resolver.analysisForFlurry(1200, 65000, 7);
		assertTrue(logged("FlurryAgent", "Play Time Analysis"));
		assertTrue(logged("FlurryAgent", "Score=1200"));

		// ZombieDrive asks for these on the main menu's first two back presses, then quits.
		resolver.displayMMInterstitials();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("MMAdView", "no ad cached for YOUR_MM_INTERSTITIAL_APID"));
		// Showing an interstitial does not finish the activity; only mfinish does.
		assertFalse(activity.isFinishing());
		resolver.mfinish();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void signInKeepsTheSessionAndScoresReachTheGame() throws Exception {
		start();
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		// The first start signs in and keeps the token, with an expiry in the future, in the
		// activity's private preferences.
		assertNotNull(prefs.getString("access_token", null));
		assertTrue(prefs.getLong("access_expires", 0) > System.currentTimeMillis());
		String id = prefs.getString("fbId", null);
		assertNotNull(id);
		assertTrue(activity.actionResolverAndroid.isFacebookSignedIn());
		// Before sign-in the start asked for the user id and was refused.
		assertTrue(logged("FB", "error getting user id"));

		// Keeps picture loading away from GL textures before the scores arrive.
		recordImages();
		activity.actionResolverAndroid.facebookPostScore(4200);
		shadowOf(Looper.getMainLooper()).idle();
		// Once the looper is idle, the refresh that follows a post has ended.
		assertFalse(activity.actionResolverAndroid.isRefreshingScores());
		// Scores reach Settings only through runnables queued for the game thread.
		runGameThread();
		assertArrayEquals(new String[] { id }, Settings.userIds);
		assertArrayEquals(new String[] { "4200" }, Settings.userScores);
		// The name is the JVM's user.name, which Facebook.request gives the signed-in user.
		assertArrayEquals(new String[] { System.getProperty("user.name") }, Settings.userNames);
	}

	@Test
	public void cachedProfilePicturesAreHandedToTheGame() throws Exception {
		start();
		String id = activity.getPreferences(Context.MODE_PRIVATE).getString("fbId", null);
		List<String> images = recordImages();
		activity.actionResolverAndroid.facebookPostScore(10);
		shadowOf(Looper.getMainLooper()).idle();
		runGameThread();
		// Drops the pictures from the first post, so only those handed on by the refresh are
		// checked.
		images.clear();
		activity.actionResolverAndroid.facebookRefreshScores();
		shadowOf(Looper.getMainLooper()).idle();
		runGameThread();
		// There is one score, so there is exactly one picture, named by the user id.
		assertEquals(java.util.Collections.singletonList(id), images);
	}

	@Test
	public void aSavedTokenWhoseUserCanNotBeFoundLeavesNoRefreshPending() {
		start();
		// The me request refuses a token without the app suffix, and with fbId removed the
		// restarted activity has no stored id.
		activity.getPreferences(Context.MODE_PRIVATE).edit().putString("access_token", "revoked").remove("fbId").commit();
		// A second activity reads the changed preferences.
		start();
		assertFalse(activity.actionResolverAndroid.isFacebookSignedIn());
		assertFalse(activity.actionResolverAndroid.isRefreshingScores());
	}

	@Test
	public void anExpiredSessionPostsAndReadsNothing() throws Exception {
		start();
		// Clears what the start queued, so the captured array reflects the signed-in state.
		runGameThread();
		String[] before = Settings.userScores;
		Field facebook = FBEnabledAndroidApplication.class.getDeclaredField("facebook");
		facebook.setAccessible(true);
		((com.facebook.android.Facebook) facebook.get(activity)).setAccessExpires(1);
		assertFalse(activity.actionResolverAndroid.isFacebookSignedIn());
		activity.actionResolverAndroid.facebookPostScore(99);
		activity.actionResolverAndroid.facebookRefreshUserScore();
		shadowOf(Looper.getMainLooper()).idle();
		runGameThread();
		// Settings.userScores is still the very array captured before, so no score list was
		// delivered.
		assertSame(before, Settings.userScores);

		// Signing in again sets a new token and an expiry one session length ahead.
		activity.actionResolverAndroid.facebookSignin();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.actionResolverAndroid.isFacebookSignedIn());
	}

	@Test
	public void gameStorageGoesThroughTheAndroidBackend() throws Exception {
		start();
		// The game's art comes from the apk's assets.
		assertTrue(com.badlogic.gdx.Gdx.files.internal("packer/pack.txt").readString().contains("game Plateform day bg"));
		// Cleared so that 300 is the best score and lands in slot 0.
		java.util.Arrays.fill(Settings.highscores, 0);
		Settings.addScore(300);
		Settings.carUnlock[1] = true;
		Settings.save();
		// Changed in memory after saving, so load must bring back the stored values.
		Settings.highscores[0] = 0;
		Settings.carUnlock[1] = false;
		Settings.load();
		assertEquals(300, Settings.highscores[0]);
		assertTrue(Settings.carUnlock[1]);

		com.obtefen.zombie.drive.logic.PreferencesStorage.level = 5;
		com.obtefen.zombie.drive.logic.PreferencesStorage.setPreferences();
		com.obtefen.zombie.drive.logic.PreferencesStorage.level = 0;
		com.obtefen.zombie.drive.logic.PreferencesStorage.loadPreferences();
		assertEquals(5, com.obtefen.zombie.drive.logic.PreferencesStorage.level);
		// The level is stored as level_status in the game's own preferences file.
		assertEquals(5, activity.getSharedPreferences("inoXappsGamePrefs", Context.MODE_PRIVATE).getInt("level_status", 0));
	}
}
