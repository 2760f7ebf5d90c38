// Stand-in for the AdMob SDK's AdSize: no ad service is reached here, see the README.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
