// Stand-in for the Facebook Android SDK's DialogError: no SDK is served, see the README.
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
