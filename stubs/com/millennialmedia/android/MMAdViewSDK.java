// Stand-in for the Millennial Media SDK's MMAdViewSDK: no ad service is reached here, see the README.
package com.millennialmedia.android;

public class MMAdViewSDK {
	public static int logLevel;
}
