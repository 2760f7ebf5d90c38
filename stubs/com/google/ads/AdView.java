// Stand-in for the AdMob SDK's AdView: an empty view; no ad is fetched, see the README.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/** There is no ad server to ask, so the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
