// Stand-in for the Facebook Android SDK's Facebook class and for its sign-in and score server,
// which can't be had here (see the README). authorize signs in the device's local user; requests
// are answered from the scores this object keeps. Nothing goes over the network.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {
	/** A session lasts this long after sign-in or an extension. */
	static final long SESSION_MILLIS = 60L * 24 * 60 * 60 * 1000;

	/** The local server: user id to name, and user id to best score. */
	final Map<String, String> users = new LinkedHashMap<String, String>();
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	final String appId;
	String accessToken;
	long accessExpires;

	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public Facebook(String appId) {
		this.appId = appId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	/** Signs in the device's local user with a new token, then reports completion. */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		String id = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
		accessToken = id + "|" + appId;
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	/** No sign-in activity is started, so there is no result to take. */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	/** Extends a valid session; there is no server to ask for a fresh token. */
	public boolean extendAccessTokenIfNeeded(Context context, Object serviceListener) {
		if (!isSessionValid())
			return false;
		accessExpires = System.currentTimeMillis() + SESSION_MILLIS;
		return true;
	}

	/** Dialogs such as app requests have nobody to send to, so they complete at once. */
	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		listener.onComplete(new Bundle(parameters));
	}

	public String request(String graphPath) throws MalformedURLException, IOException {
		return request(graphPath, new Bundle(), "GET");
	}

	public String request(String graphPath, Bundle parameters, String httpMethod)
			throws MalformedURLException, IOException {
		if (!isSessionValid())
			return error("An active access token must be used");
		String[] path = graphPath.replaceFirst("^/", "").split("/");
		try {
			synchronized (users) {
				if (path.length == 1 && path[0].equals("me")) {
					if (!accessToken.endsWith("|" + appId))
						return error("An active user access token must be used");
					String id = accessToken.substring(0, accessToken.indexOf('|'));
					users.put(id, System.getProperty("user.name", "Player"));
					return new JSONObject().put("id", id).put("name", users.get(id)).toString();
				}
				if (path.length == 2 && path[1].equals("scores")) {
					if ("POST".equals(httpMethod)) {
						int score = Integer.parseInt(parameters.getString("score"));
						Integer best = scores.get(path[0]);
						if (best == null || score > best)
							scores.put(path[0], score);
						return "true";
					}
					return scoreList(path[0]);
				}
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		throw new MalformedURLException("Unknown path " + graphPath);
	}

	/** The app's scores best first, or one user's. */
	String scoreList(String owner) throws JSONException {
		List<String> ids = new ArrayList<String>(scores.keySet());
		ids.sort((a, b) -> scores.get(b) - scores.get(a));
		JSONArray data = new JSONArray();
		for (String id : ids) {
			if (!owner.equals(appId) && !owner.equals(id))
				continue;
			String name = users.containsKey(id) ? users.get(id) : id;
			data.put(new JSONObject().put("score", scores.get(id))
					.put("user", new JSONObject().put("name", name).put("id", id)));
		}
		return new JSONObject().put("data", data).toString();
	}

	static String error(String message) {
		return "{\"error\":{\"message\":\"" + message + "\",\"type\":\"OAuthException\"}}";
	}
}
