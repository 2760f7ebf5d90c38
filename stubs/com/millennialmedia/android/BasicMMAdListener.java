// Stand-in for the Millennial Media SDK's BasicMMAdListener: no ad service is reached here, see the
// README.
package com.millennialmedia.android;

public class BasicMMAdListener {
	public void MMAdCachingCompleted(MMAdView adView, boolean success) {
	}
}
