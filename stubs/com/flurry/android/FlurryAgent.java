// Stand-in for the Flurry analytics SDK: sessions and events go to the Android log, see the README.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Ignores the API key and only logs the timeout, which Flurry uses to merge resumed sessions.
 */
public class FlurryAgent {
	static final String TAG = "FlurryAgent";
	static long continueSessionMillis = 10000;

	public static void setContinueSessionMillis(long millis) {
		continueSessionMillis = millis;
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start " + context.getClass().getSimpleName() + ", continues within "
				+ continueSessionMillis + " ms");
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session end " + context.getClass().getSimpleName());
	}

	public static void logEvent(String eventId) {
		Log.i(TAG, eventId);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i(TAG, eventId + " " + parameters);
	}
}
