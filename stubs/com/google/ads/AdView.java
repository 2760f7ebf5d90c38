// Stand-in for the AdMob SDK's AdView: a banner-sized empty view; no ad is fetched, see the README.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}

	/** There is no ad server to ask, so the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
