/*
 * Adds Facebook sign-in, score posting and score download to a libGDX Android application.
 * onCreate restores the saved token, expiry and user id from private preferences and fetches the
 * id in the background if none was saved; a successful facebookSignIn saves a new token and
 * fetches the id again. Each public facebook* request method starts an AsyncTask that uses the
 * shared Facebook client and fbId, and its result goes to scoreString, to userScoreString or to
 * the download listener on the game thread. The score tasks return null until fbId has been filled
 * in.
 */
package com.gallelor.zombiedrive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.obtefen.zombie.drive.utils.FacebookDownloadListener;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookEnabledAndroidApplication extends AndroidApplication {
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";// Facebook App ID
	private static final String APP_ACCESS_TOKEN = "YOUR_FACEBOOK_APP_ACCESS_TOKEN"; // Facebook App Access Token
	/**
	 * Single client shared by the UI thread and every background task; the tasks set its access
	 * token before each request.
	 */
	private Facebook facebook;
	
	private String userAccessToken;
	private SharedPreferences mPrefs;
	/**
	 * Raw JSON from the last completed score fetch, or "error" after a network failure; empty
	 * until then.
	 */
	public String scoreString;
	public String userScoreString;
	/**
	 * Static and written from a worker thread; null means the user id is not known yet.
	 */
	public static String fbId;
	public FacebookDownloadListener fbDownloadListener;
	
	/**
	 * Parallel arrays filled by FacebookGetUserScore; index i of each array describes the same
	 * score entry.
	 */
	String[] userNames;
	String[] userScores;
	String[] userIds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		facebook = new Facebook(APP_ID);
		mPrefs = getPreferences(MODE_PRIVATE);
		// The defaults null and 0 mean nothing was saved, and in that case the client keeps its
		// own defaults.
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		fbId = mPrefs.getString("fbId", null);
		if (access_token != null) {
			facebook.setAccessToken(access_token);
			userAccessToken = access_token;
		}
		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}
		
		if(fbId == null) {
			// The fetch runs asynchronously, so the print below still shows null on this run.
			new FacebookGetUserId().execute();
		}
		
		System.out.println("fbId "+fbId);
		
		// These stay empty until a task finishes with a non-null result.
		userScoreString = "";
		scoreString  = "";
	}
	
	
	public boolean isFacebookSignedIn() {
		return facebook.isSessionValid();
	}

	public void facebookSignIn() {
		// When a valid session exists, nothing happens.
		if(!facebook.isSessionValid()) {
			facebook.authorize(this, new String[] { "publish_actions","offline_access","user_interests","friends_interests","user_photos","friends_photos"},
					new Facebook.DialogListener() {

						@Override
						public void onComplete(Bundle values) {
							// Saving the token and expiry lets the next onCreate restore the
							// session without another login.
							SharedPreferences.Editor editor = mPrefs.edit();
							editor.putString("access_token",
									facebook.getAccessToken());
							editor.putLong("access_expires",
									facebook.getAccessExpires());
							editor.commit();
							userAccessToken = facebook.getAccessToken();
							// Refreshes fbId under the newly granted token.
							new FacebookGetUserId().execute();
						}

						// Errors and cancellation save nothing, so the previous token and fbId
						// remain.
						@Override
						public void onFacebookError(FacebookError e) {
						}

						@Override
						public void onError(DialogError e) {
						}

						@Override
						public void onCancel() {

						}
					});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the login result back to the SDK so the authorize flow started in facebookSignIn
		// can reach onComplete.
		facebook.authorizeCallback(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A null listener means the outcome of the refresh is not observed.
		facebook.extendAccessTokenIfNeeded(this, null);
	}

	// method to invite Friends using facebook
	public void facebookInviteFriends(String message, int score) {
		Bundle params = new Bundle();
		params.putString("message", message);
		// The number is sent as text, e.g. 250 becomes "250".
		params.putString("score", "" + score);
		facebook.dialog(FacebookEnabledAndroidApplication.this, "apprequests",
				params, new InviteListener());
	}

	// method to post a score on fb
	public void facebookPostScore(int score) {
		new FacebookPostScore().execute(String.valueOf(score));
	}

	// method to get score
	public void facebookGetScore() {
		new FacebookGetScores().execute();
	}
	
	public void facebookRefreshUserScore() {
		new FacebookGetUserScore().execute();
	}
	
	public void facebookRefreshScores() {
		new FacebookGetScores().execute();
	}

	/**
	 * The caller supplies the whole request bundle, including the message.
	 */
	public void facebookInviteFriends(Bundle params) {
		facebook.dialog(FacebookEnabledAndroidApplication.this, "apprequests",
				params, new InviteListener());
	}

	/**
	 * Reads /{fbId}/scores with the user token. It returns the raw JSON, returns "error" on a
	 * network failure, and returns null when fbId is unknown.
	 */
	private class FacebookGetScores extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String jsonString = null;
			if (fbId == null)
				return null;
			Log.e("get score", "doinBackGround");
			try {

				// FacebookPostScore swaps in the app token during its request, so the user token
				// is set again here.
				facebook.setAccessToken(userAccessToken);
				jsonString = facebook.request("/" + fbId + "/scores");

			} catch (MalformedURLException e) {
				e.printStackTrace();
				jsonString = "error";
			} catch (IOException e) {
				e.printStackTrace();
				jsonString = "error";
			}
			Log.e("post score", jsonString);
			return jsonString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			Log.e("get score", "on post execute");
			// The result is null only when fbId was missing; an "error" result still replaces
			// earlier data.
			if (result != null) {
				scoreString = result;
				Log.d("FB", scoreString);
			}
		}
	}

	private class FacebookPostScore extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			String jsonString = null;
			Log.e("post score", "doinBackGround");
			// No request is made without a known id and a score argument.
			if (fbId == null || params.length == 0)
				return null;

			String score = params[0];
			try {
				Bundle scoreBundle = new Bundle();
				scoreBundle.putString("score", score);

				// Scores are posted with the app token; the user token is set back afterwards.
				facebook.setAccessToken(APP_ACCESS_TOKEN);
				jsonString = facebook.request("/" + fbId + "/scores",
						scoreBundle, "POST");

				Log.d("post score result", score);

			} catch (MalformedURLException e) {
				e.printStackTrace();
				jsonString = "error";
			} catch (IOException e) {
				e.printStackTrace();
				jsonString = "error";
			} finally {
				// The token is restored even when the request throws, so later requests go out
				// with the user token.
				facebook.setAccessToken(userAccessToken);
			}
			return jsonString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Apart from this log, the response is discarded.
			if (result != null)
				Log.e("post score", "on Post Excute");
		}
	}

	/**
	 * Every callback is empty, so the invite outcome is never reported back.
	 */
	private class InviteListener implements Facebook.DialogListener {

		@Override
		public void onComplete(Bundle values) {
		}

		@Override
		public void onFacebookError(FacebookError e) {
		}

		@Override
		public void onError(DialogError e) {
		}

		@Override
		public void onCancel() {
		}
	}

	/**
	 * Requests "me" with whatever token is currently set and stores the returned id both in
	 * preferences and in fbId. Any exception, including a missing token, a network error or no
	 * "id" field, is only logged, and fbId stays as it was.
	 */
	private class FacebookGetUserId extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				JSONObject json = new JSONObject(facebook.request("me"));
				
				String id = json.getString("id");
				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putString("fbId", id);
				editor.commit();
				fbId = id;
				
				System.out.println("fbId "+id);
				
				Log.d("FB ", ""+json);
			} catch (Exception e) {
				Log.d("FB", "error getting user id " + e.toString());
			}

			return null;
		}
	}
	
	private class FacebookGetUserScore extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String jsonString = null;
			if (fbId == null)
				return null;
			try {

				facebook.setAccessToken(userAccessToken);
				// Asks for the score list under APP_ID instead of under fbId.
				jsonString = facebook.request("/" + APP_ID + "/scores");
				
				try {
					JSONObject json = new JSONObject(jsonString);	
					JSONArray jArray = json.getJSONArray("data");
					// The fields get new arrays sized to the entry count. An empty "data" array
					// gives empty arrays, and the listener is still called.
					userNames = new String[jArray.length()];
					userScores = new String[jArray.length()];
					userIds = new String[jArray.length()];
					for(int i=0;i<jArray.length();i++) {
						userScores[i] = jArray.getJSONObject(i).getString("score");
						// The nested user object is read back as text and then parsed again. For
						// example, {"score":120,"user":{"id":"7","name":"Ann"}} gives score "120",
						// name "Ann" and id "7".
						String userJson = jArray.getJSONObject(i).getString("user");
						JSONObject user = new JSONObject(userJson);
						userNames[i] = user.getString("name");
						userIds[i] = user.getString("id");
						
						System.out.println("userName"+i+" "+userNames[i]);
						System.out.println("score"+i+" "+userScores[i]);
						System.out.println("id"+i+" "+userIds[i]);
					}
					if(fbDownloadListener!=null) {
						// The listener runs on the game's thread through postRunnable. It is
						// queued once the whole list is parsed, with this run's arrays.
						final String[] ids = userIds, names = userNames, scores = userScores;
						postRunnable(new Runnable() {

							@Override
							public void run() {
								fbDownloadListener.onScoreDownloaded(ids, names, scores);
							}
						});
					}
				} catch (JSONException e) {
					// If parsing fails partway, the fields keep arrays that are only partly
					// filled.
					e.printStackTrace();
					// An error object or malformed list is not a result.
					return null;
				}
				

			} catch (MalformedURLException e) {
				e.printStackTrace();
				// "error" is returned only for network failures, and onPostExecute stores it.
				jsonString = "error";
			} catch (IOException e) {
				e.printStackTrace();
				jsonString = "error";
			}
			return jsonString;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				userScoreString = result;
				Log.d("FB", userScoreString);
				Log.d("FB","get User Images");
			}
			
		}
	}
}
