// Stand-in for the Facebook Android SDK's FacebookError: no SDK is served, see the README.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
