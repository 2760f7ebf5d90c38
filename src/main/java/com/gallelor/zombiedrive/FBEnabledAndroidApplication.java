/*
 * Extends the libgdx Android activity with Facebook login, score posting and leaderboard fetching.
 * onCreate restores the user token, its expiry and the user id from private preferences; a missing
 * id starts FacebookGetUserId, which chains into FacebookGetUserScore. Network calls run in
 * AsyncTasks; the score fetch fills the shared userIds, userNames and userScores arrays, which
 * FacebookDownloadProfileImages then walks to cache 64x64 profile pictures. Results reach the game
 * through downloadListener, always called on the libgdx thread via postRunnable. A score post
 * switches the shared client to the app token, restores the user token, and then refetches scores.
 */
package com.gallelor.zombiedrive;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.obtefen.zombie.drive.utils.FacebookDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FBEnabledAndroidApplication extends AndroidApplication {

	/**
	 * Used both to build the client and as the path of the app's score list.
	 */
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String APP_ACCESS_TOKEN = "YOUR_FACEBOOK_APP_ACCESS_TOKEN";

	private Facebook facebook;

	private SharedPreferences mPrefs;
	/**
	 * Every score task returns early while this is null, and isFacebookSignedIn needs it too.
	 */
	private String fbId;
	/**
	 * Set back on the shared client before each read, because a score post swaps in the app token.
	 */
	private String userAccessToken;
	public FacebookDownloadListener downloadListener;
	public String scoreString;
	String[] userNames;
	String[] userScores;
	String[] userIds;
	public String userScoreString;
	/**
	 * Set by FacebookPostScore or FacebookGetUserScore and cleared only in
	 * FacebookGetUserScore.onPostExecute, which every post is followed by.
	 */
	public boolean isRefreshingScores;
	public String externalStorageDirectory;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		externalStorageDirectory = this.getExternalFilesDir(null)
				.getAbsolutePath();

		facebook = new Facebook(APP_ID);
		mPrefs = getPreferences(MODE_PRIVATE);
		// Missing keys give null and 0, and both cases leave the client's token and expiry
		// untouched.
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);
		fbId = mPrefs.getString("fbId", null);
		isRefreshingScores = false;
		if (access_token != null) {
			facebook.setAccessToken(access_token);
			userAccessToken = access_token;
			Log.d("FB", "restored saved access token");

		}
		if (expires != 0)
			facebook.setAccessExpires(expires);

		// Only on a first run or after a failed lookup; the task saves the id and then fetches the
		// user's scores.
		if (fbId == null) {
			new FacebookGetUserId().execute();
		}

		userScoreString = "";
		scoreString = "";
	}

	public boolean isFacebookSignedIn() {
		return facebook.isSessionValid() && fbId != null;
	}

	public void facebookSignIn() {
		// Only publish_actions is requested. On success the token and expiry are saved before the
		// id lookup starts; errors and cancel do nothing.
		if (!facebook.isSessionValid()) {
			System.out.println("logging in to facebook");
			facebook.authorize(this, new String[] { "publish_actions" },
					new Facebook.DialogListener() {
						@Override
						public void onComplete(Bundle values) {
							SharedPreferences.Editor editor = mPrefs.edit();
							editor.putString("access_token",
									facebook.getAccessToken());
							editor.putLong("access_expires",
									facebook.getAccessExpires());
							editor.commit();
							userAccessToken = facebook.getAccessToken();
							new FacebookGetUserId().execute();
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
					});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the login activity's result to the client so the authorize listener above gets
		// called.
		facebook.authorizeCallback(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {

		/*
		 * Get fresh access tokens, if needed
		 */
		super.onResume();
		facebook.extendAccessTokenIfNeeded(this, null);
	}

	public void facebookInviteFriends(String message) {
		Bundle params = new Bundle();
		params.putString("message", message);
		params.putString("score", "400");
		facebook.dialog(this, "apprequests", params, new InviteListener());
	}

	public void facebookPostScore(int score) {
		if (this.isFacebookSignedIn()) {
			new FacebookPostScore().execute(String.valueOf(score));
		}

	}

	public void facebookRefreshUserScore() {
		if (this.isFacebookSignedIn()) {
			new FacebookGetUserScore().execute();
		}

	}

	public void facebookRefreshScores() {
		if (this.isFacebookSignedIn()) {
			new FacebookGetScores().execute();
		}

	}

	public void facebookInviteFriends(Bundle params) {
		if (this.isFacebookSignedIn()) {
			facebook.dialog(this, "apprequests", params, new InviteListener());
		}
	}

	public boolean isRefreshiongScores() {
		return isRefreshingScores;
	}

	/**
	 * Collects data[i].user.id from a scores response; for example {"data":[{"user":{"id":"7"}}]}
	 * gives ["7"]. Any JSON error gives null.
	 */
	private String[] getArrayOfIds(String scoreString) {
		try {
			JSONArray data = new JSONObject(scoreString).getJSONArray("data");
			int len = data.length();
			String[] ids = new String[len];
			for (int i = 0; i < len; i++) {
				ids[i] = data.getJSONObject(i).getJSONObject("user")
						.getString("id");
			}
			return ids;
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("FB", "");
			return null;
		}
	}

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
	};

	/**
	 * Reads the app's scores with the user token. It returns null when no id is known and "error"
	 * on a network failure, but it does not refill the user arrays.
	 */
	private class FacebookGetScores extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			String scoreString = null;
			if (fbId == null) {
				return null;
			} else {
				try {
					facebook.setAccessToken(userAccessToken);
					scoreString = facebook
							.request("/" + APP_ID + "/scores");
				} catch (MalformedURLException e) {
					e.printStackTrace();
					scoreString = "error";
				} catch (IOException e) {
					e.printStackTrace();
					scoreString = "error";
				}
				return scoreString;

			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result == null) {
				System.out.println("null returned from fb");
			} else {
				// This is the outer field; the local of the same name in doInBackground is
				// separate.
				scoreString = result;
				Log.d("FB", scoreString);

				// The picture task ignores this string and walks whatever userIds were last
				// parsed.
				new FacebookDownloadProfileImages().execute(scoreString);
			}
		}

	}

	private class FacebookGetUserScore extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			Log.d("FB", "fetching scores");
			// Set on the background thread and cleared in onPostExecute, whatever the result.
			isRefreshingScores = true;
			String scoreString = null;
			if (fbId == null) {
				Log.d("FB", "fbid is null");
				return null;
			} else {
				Log.d("FB", "fbid is " + fbId);
				try {
					facebook.setAccessToken(userAccessToken);
					scoreString = facebook
							.request("/" + APP_ID + "/scores");
					try {
						JSONArray jArray = new JSONObject(scoreString)
								.getJSONArray("data");
						userNames = new String[jArray.length()];
						userScores = new String[jArray.length()];
						userIds = new String[jArray.length()];
						// Each entry's "user" object is read as text and parsed again. For
						// {"score":120,"user":{"name":"A","id":"7"}} slot i gets "120", "A" and
						// "7".
						for (int i = 0; i < jArray.length(); i++) {
							userScores[i] = jArray.getJSONObject(i).getString(
									"score");
							String userString = jArray.getJSONObject(i)
									.getString("user");
							JSONObject userJson = new JSONObject(userString);
							userNames[i] = userJson.getString("name");
							userIds[i] = userJson.getString("id");
							System.out.println("userName" + i + " "
									+ userNames[i]);
							System.out.println("score" + i + " " + userScores[i]);
							System.out.println("id" + i + " " + userIds[i]);

						}
						if (downloadListener != null) {
							// One post is made once the whole list is parsed. It hands on this
							// run's arrays, which a later run does not refill.
							final String[] ids = userIds, names = userNames, scores = userScores;
							postRunnable(new Runnable() {

								public void run() {
									downloadListener.onScoreDownloaded(
											ids, names, scores);
								}

							});
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// An error object or malformed list is not a result.
						return null;
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
					// The "error" text is still non-null, so onPostExecute starts a picture
					// download using the previous arrays.
					scoreString = "error";
				} catch (IOException e) {
					e.printStackTrace();
					scoreString = "error";
				}
				return scoreString;

			}

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				userScoreString = result;
				new FacebookDownloadProfileImages()
						.execute(userScoreString);
				Log.d("FB", userScoreString);
			}
			// Cleared on the UI thread on every outcome, including a null result.
			isRefreshingScores = false;
		}
	}

	private class FacebookGetUserId extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				Log.d("FB", "getting fb id");
				// Uses whatever token the client holds. Any failure, such as having no token, is
				// only logged, and onPostExecute still starts a score fetch, which returns null if
				// fbId stayed null.
				JSONObject jObject = new JSONObject(facebook.request("me"));
				String facebookId = jObject.getString("id");

				SharedPreferences.Editor editor = mPrefs.edit();
				editor.putString("fbId", facebookId);
				editor.commit();
				fbId = facebookId;
				Log.d("FB", "getting fb id " + fbId);
			} catch (Exception ex) {
				Log.d("FB", "error getting user id " + ex.toString());
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			new FacebookGetUserScore().execute();
		}
	}

	private class FacebookPostScore extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			if (fbId != null) {
				String score = null;
				// Set only when an id exists; the fetch started by onPostExecute clears it.
				isRefreshingScores = true;
				if (params.length != 0) {
					score = params[0];
					String scoreString = null;
					try {
						Bundle parameters = new Bundle();
						parameters.putString("score", score);
						// Score writes use the app token. The user token is restored after the
						// request, whether or not it throws.
						facebook.setAccessToken(APP_ACCESS_TOKEN);
						scoreString = facebook.request("/" + fbId
								+ "/scores", parameters, "POST");
					} catch (MalformedURLException e) {
						e.printStackTrace();
						scoreString = "error";
					} catch (IOException e) {
						e.printStackTrace();
						scoreString = "error";
					} finally {
						facebook.setAccessToken(userAccessToken);
					}
					return scoreString;
				}
			}
			// Also reached with no id or no score argument, and onPostExecute still starts a
			// refresh.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			if (result != null) {
				Log.d("FB", result);
			}
			// Runs after every post attempt so the listener receives the updated list.
			new FacebookGetUserScore().execute();
		}

	}

	private class FacebookDownloadProfileImages extends
			AsyncTask<String, String, Void> {

		@Override
		protected Void doInBackground(String... score) {
			String first = score[0];

			// Reads the shared array as it stands when the task runs; null means no list has been
			// parsed yet.
			if (userIds != null) {
				for (String fbid : userIds) {
					if (isCancelled())
						return null;
					System.out.println("fbid " + fbid);
					// onProgressUpdate runs on the UI thread and hands each cached picture on to
					// the libgdx thread.
					if (downloadFBImage(fbid))
						publishProgress(fbid);
				}
				return null;
			} else {
				return null;
			}

		}

		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			updateFBImagesInLibgdxThread(values[0]);
		}

	}

	/** Returns whether the user's picture is in the cache afterwards. */
	private boolean downloadFBImage(String userId) {
		System.out.println("downloading image for id " + userId);
		// One file per user under the app's external files directory; once it exists it is never
		// fetched again.
		File profilePicture = new File(getExternalFilesDir(null), "fbpi_"
				+ userId + ".jpg");
		InputStream is = null;
		OutputStream fo = null;
		if (!profilePicture.exists()) {
			try {
				URL url = new URL("https://graph.facebook.com/" + userId
						+ "/picture");
				is = url.openStream();
				Bitmap myBitmap = BitmapFactory.decodeStream(is);
				// Nothing is cached for a picture that can't be read, so it is fetched again.
				if (myBitmap == null)
					throw new IOException("no picture for " + userId);
				fo = new FileOutputStream(profilePicture);
				// Scaled to 64x64 with filtering and saved as JPEG at quality 90.
				Bitmap scaledImage = Bitmap.createScaledBitmap(myBitmap, 64, 64,
						true);
				scaledImage.compress(Bitmap.CompressFormat.JPEG, 90, fo);
				fo.flush();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fo != null)
						fo.close();
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			System.out.println("downloading image for id " + userId
					+ ": downloaded");
		} else {
			System.out.println("downloading image for id " + userId
					+ ": file exists");
		}
		// True both for a picture fetched now and for one cached by an earlier run.
		return profilePicture.exists();
	}

	/**
	 * Called from onProgressUpdate on the UI thread. The listener is read when the Runnable runs
	 * on the libgdx thread, so it may be set or cleared in between.
	 */
	private void updateFBImagesInLibgdxThread(final String fbid) {
		postRunnable(new Runnable() {
			public void run() {
				if (downloadListener != null)
					downloadListener.onImageDownloaded(fbid);
			}
		});
	}

}
